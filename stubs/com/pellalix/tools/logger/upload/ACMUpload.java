package com.pellalix.tools.logger.upload;

import com.pellalix.tools.logger.model.ACMRecord;

import java.util.List;

/**
 * Stand-in for the logging library's uploader contract (not part of this repository).
 */
public interface ACMUpload<T extends ACMRecord> {
    boolean upload(List<T> list);
}
