package com.jalvero.bellaTor.testing;

import android.content.Context;

import com.facebook.jni.HybridData;
import com.facebook.react.defaults.DefaultComponentsRegistry;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.react.fabric.SurfaceHandlerBinding;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop;
import com.facebook.react.runtime.hermes.HermesInstance;
import com.facebook.soloader.ExternalSoMapping;
import com.facebook.soloader.SoLoader;
import com.facebook.soloader.nativeloader.NativeLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-ins for React Native's native runtime, which cannot load on a JVM (registered for every
 * test in robolectric.properties). Each replaces a native part of one of React Native's classes;
 * the Java and Kotlin parts of React Native run as they are.
 */
public final class NativeRuntimeShadows {
    private NativeRuntimeShadows() {
    }

    /** The app has no native library folder here, and no native library is loaded. */
    @Implements(SoLoader.class)
    public static class ShadowSoLoader {
        @Implementation
        protected static void init(Context context, ExternalSoMapping externalSoMapping) {
        }
    }

    /** fbjni's helper libraries are native: none is loaded. */
    @Implements(NativeLoader.class)
    public static class ShadowNativeLoader {
        @Implementation
        protected static boolean loadLibrary(String shortName) {
            return false;
        }
    }

    /** A native part that was never made has nothing to free. */
    @Implements(className = "com.facebook.jni.HybridData$Destructor")
    public static class ShadowHybridDataDestructor {
        @Implementation
        protected static void deleteNative(long pointer) {
        }
    }

    /** The real load() sets the feature flags through JNI and loads native libraries. */
    @Implements(DefaultNewArchitectureEntryPoint.class)
    public static class ShadowDefaultNewArchitectureEntryPoint {
        @Implementation
        protected static void load() {
        }
    }

    /** The flags live in native code: the new architecture is on, as load() sets it. */
    @Implements(ReactNativeFeatureFlagsCxxInterop.class)
    public static class ShadowReactNativeFeatureFlagsCxxInterop {
        @Implementation
        protected static boolean enableBridgelessArchitecture() {
            return true;
        }

        @Implementation
        protected static boolean enableFabricRenderer() {
            return true;
        }

        @Implementation
        protected static boolean useTurboModules() {
            return true;
        }
    }

    /** The Hermes JavaScript engine is a native library: the instance holds an empty native part. */
    @Implements(HermesInstance.class)
    public static class ShadowHermesInstance {
        @Implementation
        protected static HybridData initHybrid(boolean allocInYoungGeneration) {
            return new HybridData();
        }
    }

    /** Fabric's component factory is native. */
    @Implements(ComponentFactory.class)
    public static class ShadowComponentFactory {
        @Implementation
        protected static HybridData initHybrid() {
            return new HybridData();
        }
    }

    /** The registry of Fabric's native components. */
    @Implements(DefaultComponentsRegistry.class)
    public static class ShadowDefaultComponentsRegistry {
        @Implementation
        protected static void register(ComponentFactory componentFactory) {
        }
    }

    /** A surface's handler lives in native code: the shadow keeps its id and module name. */
    @Implements(SurfaceHandlerBinding.class)
    public static class ShadowSurfaceHandlerBinding {
        private int surfaceId;
        private String moduleName;

        @Implementation
        protected void initHybrid(int surfaceId, String moduleName) {
            this.surfaceId = surfaceId;
            this.moduleName = moduleName;
        }

        @Implementation
        protected int _getSurfaceId() {
            return surfaceId;
        }

        @Implementation
        protected String _getModuleName() {
            return moduleName;
        }
    }
}
