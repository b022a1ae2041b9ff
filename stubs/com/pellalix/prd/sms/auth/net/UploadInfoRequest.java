package com.pellalix.prd.sms.auth.net;

/**
 * Stand-in for the sign-in SDK's log upload request (the SDK is not part of this repository):
 * the credentials and the JSON array of log records.
 */
public class UploadInfoRequest {
    private String stsToken;
    private String accessKeyId;
    private String accessKeySecret;
    private String uploadLogInfo;

    public String getStsToken() {
        return stsToken;
    }

    public void setStsToken(String stsToken) {
        this.stsToken = stsToken;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getUploadLogInfo() {
        return uploadLogInfo;
    }

    public void setUploadLogInfo(String uploadLogInfo) {
        this.uploadLogInfo = uploadLogInfo;
    }
}
