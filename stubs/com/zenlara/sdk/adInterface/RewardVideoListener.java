/*
 * Stand-in for the ad SDK behind com.zenlara.sdk.platform (RewardVideoListener), an ad service that is not rebuilt
 * here. No SDK is registered on this machine (SDKManager.isInitialized() is false), so the facade
 * reports AdErrorCode.AD_CONSTRUCT_ERROR before any of this runs; nothing here shows or fetches an ad.
 */
package com.zenlara.sdk.adInterface;

public interface RewardVideoListener {
    void onVideoBarClick();

    void onVideoClick();

    void onVideoClose();

    void onVideoComplete();

    void onVideoError(int errCode, String errMsg);

    void onVideoShow();

    void onVideoVerify(boolean verify, int amount, String name);
}
