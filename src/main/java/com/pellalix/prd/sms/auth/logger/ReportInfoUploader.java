/*
 * Uploads a batch of log records by packing each record's JSON content into one array and
 * attaching STS credentials from the token manager. The request is then sent through a_2.a, and
 * the upload succeeds only when the JSON reply's Code field equals OK. The no-argument constructor
 * always throws, so instances need a TokenManager.
 */
package com.pellalix.prd.sms.auth.logger;

import a.a.a.a.a.a.a_2;

import android.text.TextUtils;

import com.pellalix.prd.sms.auth.TokenManager;
import com.pellalix.prd.sms.auth.Tokens;
import com.pellalix.prd.sms.auth.net.UploadInfoRequest;
import com.pellalix.tools.logger.model.ACMRecord;
import com.pellalix.tools.logger.upload.ACMUpload;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志上传器
 */
public class ReportInfoUploader<T extends ACMRecord> implements ACMUpload<T> {
    public TokenManager mTokenManager;

    public ReportInfoUploader() throws IllegalAccessException {
        throw new IllegalAccessException("Need TokenManager");
    }

    public ReportInfoUploader(TokenManager tokenManager) {
        mTokenManager = tokenManager;
    }

    @Override
    public boolean upload(List<T> list) {
        // A null or empty batch counts as uploaded, and nothing is sent.
        if (list == null || list.isEmpty()) {
            return true;
        }
        Tokens tokens = mTokenManager.b();
        // If any of the three credentials is missing or empty, the upload fails before a request
        // is built.
        if (tokens == null || TextUtils.isEmpty(tokens.getStsToken()) || TextUtils.isEmpty(tokens.getAccessKeyId()) || TextUtils.isEmpty(tokens.getAccessKeySecret())) {
            return false;
        }
        UploadInfoRequest infoRequest = new UploadInfoRequest();
        infoRequest.setStsToken(tokens.getStsToken());
        infoRequest.setAccessKeyId(tokens.getAccessKeyId());
        infoRequest.setAccessKeySecret(tokens.getAccessKeySecret());
        JSONArray jsonArray = new JSONArray();
        // A record whose content is not a JSON object is skipped after its trace is printed, and
        // the rest of the batch is still sent.
        for (T acmRecord : list) {
            try {
                JSONObject jsonObject = new JSONObject(acmRecord.getContent());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        infoRequest.setUploadLogInfo(jsonArray.toString());
        String result = a_2.a(infoRequest);
        try {
            // A reply that is not valid JSON, or whose Code is anything but OK, counts as a failed
            // upload.
            JSONObject jsonObject = new JSONObject(result);
            return "OK".equals(jsonObject.optString("Code"));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
}
