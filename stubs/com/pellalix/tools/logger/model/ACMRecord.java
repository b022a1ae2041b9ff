package com.pellalix.tools.logger.model;

/**
 * Stand-in for the logging library's record (not part of this repository): its content is the
 * record as JSON text.
 */
public class ACMRecord {
    private final String content;

    public ACMRecord(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
