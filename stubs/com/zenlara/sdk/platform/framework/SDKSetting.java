/*
 * Stand-in for the ad SDK behind com.zenlara.sdk.platform (SDKSetting), an ad service that is not rebuilt
 * here. No SDK is registered on this machine (SDKManager.isInitialized() is false), so the facade
 * reports AdErrorCode.AD_CONSTRUCT_ERROR before any of this runs; nothing here shows or fetches an ad.
 */
package com.zenlara.sdk.platform.framework;

public class SDKSetting {

    private static String appId;

    public static void setAppId(String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }

    public static boolean hasGDT() {
        return false;
    }

    public static boolean hasTT() {
        return false;
    }
}
