/*
 * Stand-in for the ad SDK behind com.zenlara.sdk.platform (NativeAdDataInterface), an ad service that is not rebuilt
 * here. No SDK is registered on this machine (SDKManager.isInitialized() is false), so the facade
 * reports AdErrorCode.AD_CONSTRUCT_ERROR before any of this runs; nothing here shows or fetches an ad.
 */
package com.zenlara.sdk.adInterface;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public interface NativeAdDataInterface {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    String getFrom();

    String getReadOfCounts();

    List<String> getImgList();

    List<Bitmap> getBitmapList();

    void onExposured(View view);

    void onClicked(View view);

    Object getOtherAdObject();
}
