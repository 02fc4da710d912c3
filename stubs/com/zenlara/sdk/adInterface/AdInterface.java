/*
 * Stand-in for the ad SDK behind com.zenlara.sdk.platform (AdInterface), an ad service that is not rebuilt
 * here. No SDK is registered on this machine (SDKManager.isInitialized() is false), so the facade
 * reports AdErrorCode.AD_CONSTRUCT_ERROR before any of this runs; nothing here shows or fetches an ad.
 */
package com.zenlara.sdk.adInterface;

public interface AdInterface {
    void setAdListener(AdListener listener);

    void setAdInternaInterface(AdInternalnterface adInternalnterface);

    void setParams(Object[] params);

    void loadAd();
}
