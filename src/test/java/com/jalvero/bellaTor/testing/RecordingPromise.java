/*
 * Records how a module call ended, for tests to read from public fields. resolve stores the value.
 * Every reject overload goes through rejected, which stores the code, or null for overloads that
 * take none. settled becomes true on either path.
 */
package com.jalvero.bellaTor.testing;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

/**
 * A JavaScript caller's promise: it records what it is given.
 */
public class RecordingPromise implements Promise {
    public Object resolved;
    public String rejectedCode;
    public boolean settled;

    @Override
    public void resolve(Object value) {
        resolved = value;
        settled = true;
    }

    /**
     * All ten reject overloads funnel through this method, so each one marks the promise settled
     * the same way.
     */
    private void rejected(String code) {
        rejectedCode = code;
        settled = true;
    }

    @Override public void reject(String code, String message) { rejected(code); }
    @Override public void reject(String code, Throwable throwable) { rejected(code); }
    @Override public void reject(String code, String message, Throwable throwable) { rejected(code); }
    /**
     * Overloads with no code parameter record a null code.
     */
    @Override public void reject(Throwable throwable) { rejected(null); }
    @Override public void reject(Throwable throwable, WritableMap userInfo) { rejected(null); }
    @Override public void reject(String code, WritableMap userInfo) { rejected(code); }
    @Override public void reject(String code, Throwable throwable, WritableMap userInfo) { rejected(code); }
    @Override public void reject(String code, String message, WritableMap userInfo) { rejected(code); }
    @Override public void reject(String code, String message, Throwable throwable, WritableMap userInfo) { rejected(code); }
    @Override public void reject(String message) { rejected(null); }
}
