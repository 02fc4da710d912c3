/*
 * Stand-in for the ad SDK behind com.zenlara.sdk.platform (GNativeExpressListener), an ad service that is not rebuilt
 * here. No SDK is registered on this machine (SDKManager.isInitialized() is false), so the facade
 * reports AdErrorCode.AD_CONSTRUCT_ERROR before any of this runs; nothing here shows or fetches an ad.
 */
package com.zenlara.sdk.adInterface.g;

public interface GNativeExpressListener {
    void onADCloseOverlay();

    void onADLeftApplication();

    void onADOpenOverlay();

    void onAdClick();

    void onAdClose();

    void onAdOpen();

    void onLoadFail(int errCode, String errMsg);

    void onLoadSuccess();

    void onRenderFail();

    void onRenderSuccess();
}
