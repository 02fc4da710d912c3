/*
 * Stand-in for the ad SDK behind com.zenlara.sdk.platform (ReflectInvoker), an ad service that is not rebuilt
 * here. No SDK is registered on this machine (SDKManager.isInitialized() is false), so the facade
 * reports AdErrorCode.AD_CONSTRUCT_ERROR before any of this runs; nothing here shows or fetches an ad.
 */
package com.zenlara.sdk.platform.framework;

/** Reaches the SDK's plug-ins by name; with none here, it builds and invokes nothing. */
public class ReflectInvoker {

    public static Object newInstance(String className, Class[] types, Object[] args) {
        return null;
    }

    public static Object createInstance(String className, Class[] types, Object[] args) {
        return null;
    }

    public static Object invokeMethod(String className, String method, Object target, Class[] types, Object[] args) {
        return null;
    }
}
