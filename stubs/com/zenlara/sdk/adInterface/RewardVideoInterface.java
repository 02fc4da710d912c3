/*
 * Stand-in for the ad SDK behind com.zenlara.sdk.platform (RewardVideoInterface), an ad service that is not rebuilt
 * here. No SDK is registered on this machine (SDKManager.isInitialized() is false), so the facade
 * reports AdErrorCode.AD_CONSTRUCT_ERROR before any of this runs; nothing here shows or fetches an ad.
 */
package com.zenlara.sdk.adInterface;

import android.app.Activity;

public interface RewardVideoInterface extends AdInterface {
    void initialize(Activity activity, String appId, String posId);

    void showAd(RewardVideoListener listener);
}
