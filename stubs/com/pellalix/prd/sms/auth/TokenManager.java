package com.pellalix.prd.sms.auth;

/**
 * Stand-in for the sign-in SDK's token manager (the SDK is not part of this repository): it holds
 * the current tokens, which b() hands out.
 */
public class TokenManager {
    private final Tokens tokens;

    public TokenManager(Tokens tokens) {
        this.tokens = tokens;
    }

    public Tokens b() {
        return tokens;
    }
}
