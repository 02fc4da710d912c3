/*
 * Stand-in for the ad SDK behind com.zenlara.sdk.platform (NativeAdListener), an ad service that is not rebuilt
 * here. No SDK is registered on this machine (SDKManager.isInitialized() is false), so the facade
 * reports AdErrorCode.AD_CONSTRUCT_ERROR before any of this runs; nothing here shows or fetches an ad.
 */
package com.zenlara.sdk.adInterface;

import java.util.List;

public interface NativeAdListener extends AdListener {
    void onAdStatusChanged(NativeAdDataInterface data);

    void onLoadSuccess(List<NativeAdDataInterface> list);
}
