/*
 * Stand-in for the ad SDK behind com.zenlara.sdk.platform (MyService), an ad service that is not rebuilt
 * here. No SDK is registered on this machine (SDKManager.isInitialized() is false), so the facade
 * reports AdErrorCode.AD_CONSTRUCT_ERROR before any of this runs; nothing here shows or fetches an ad.
 */
package com.zenlara.sdk.platform.service;

import android.content.Context;

public class MyService {

    public static void startService(Context context, String appId) {
    }
}
