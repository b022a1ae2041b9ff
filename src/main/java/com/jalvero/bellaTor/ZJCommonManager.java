/*
 * Exposes a React Native module named ZJCommonManager. Its single method passes JavaScript the
 * absolute path of the app's private files directory through a promise.
 */
package com.jalvero.bellaTor;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ZJCommonManager extends ReactContextBaseJavaModule {
    private final ReactApplicationContext reactContext;

    public ZJCommonManager(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "ZJCommonManager";
    }

    @ReactMethod
    public void getAppGroupPath(Promise promise) {
        try {
            String filePath = this.reactContext.getFilesDir().getAbsolutePath();
            promise.resolve(filePath);
        } catch (Exception e) {
            // Any exception from the directory lookup rejects the promise with code ERROR, so the
            // JavaScript caller is never left waiting.
            promise.reject("ERROR", "Could not get app files directory", e);
        }
    }
}
