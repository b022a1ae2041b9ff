package com.jalvero.bellaTor.testing;

import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the new architecture's loading: the real load() sets React Native's feature flags
 * through JNI and loads its native libraries, which cannot run on a JVM.
 */
@Implements(DefaultNewArchitectureEntryPoint.class)
public class ShadowDefaultNewArchitectureEntryPoint {
    @Implementation
    protected static void load() {
    }
}
