package com.pellalix.prd.sms.auth;

/**
 * Stand-in for the sign-in SDK's STS credentials (the SDK is not part of this repository).
 */
public class Tokens {
    private final String stsToken;
    private final String accessKeyId;
    private final String accessKeySecret;

    public Tokens(String stsToken, String accessKeyId, String accessKeySecret) {
        this.stsToken = stsToken;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    public String getStsToken() {
        return stsToken;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }
}
