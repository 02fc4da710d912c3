/*
 * Stand-in for the ad SDK behind com.zenlara.sdk.platform (SDKManager), an ad service that is not rebuilt
 * here. No SDK is registered on this machine (SDKManager.isInitialized() is false), so the facade
 * reports AdErrorCode.AD_CONSTRUCT_ERROR before any of this runs; nothing here shows or fetches an ad.
 */
package com.zenlara.sdk.platform.framework;

public class SDKManager {

    /** No ad SDK is registered here. */
    public static boolean isInitialized() {
        return false;
    }
}
