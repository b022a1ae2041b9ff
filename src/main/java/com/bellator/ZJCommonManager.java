/*
 * React Native module exposing one promise-based call that resolves to the absolute path of the
 * app's private files directory, rejecting with code ERROR if that lookup throws.
 */
package com.bellator;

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
        // JavaScript finds this module by this exact string, so renaming it breaks callers.
        return "ZJCommonManager";
    }

    @ReactMethod
    public void getAppGroupPath(Promise promise) {
        try {
            // Android中没有App Group的概念，返回应用私有目录路径作为等效功能
            String appGroupPath = reactContext.getFilesDir().getAbsolutePath();
            promise.resolve(appGroupPath);
        } catch (Exception e) {
            promise.reject("ERROR", "Could not get app files directory", e);
        }
    }
}
