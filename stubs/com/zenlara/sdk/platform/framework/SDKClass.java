/*
 * Stand-in for the ad SDK behind com.zenlara.sdk.platform (SDKClass), an ad service that is not rebuilt
 * here. No SDK is registered on this machine (SDKManager.isInitialized() is false), so the facade
 * reports AdErrorCode.AD_CONSTRUCT_ERROR before any of this runs; nothing here shows or fetches an ad.
 */
package com.zenlara.sdk.platform.framework;

import android.content.Context;

public class SDKClass {

    public void initSDK(Context context, String appId, boolean hasGDT, SdkInitCallback callback) {
    }
}
