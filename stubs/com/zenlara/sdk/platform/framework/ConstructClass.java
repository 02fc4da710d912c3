/*
 * Stand-in for the ad SDK behind com.zenlara.sdk.platform (ConstructClass), an ad service that is not rebuilt
 * here. No SDK is registered on this machine (SDKManager.isInitialized() is false), so the facade
 * reports AdErrorCode.AD_CONSTRUCT_ERROR before any of this runs; nothing here shows or fetches an ad.
 */
package com.zenlara.sdk.platform.framework;

import android.app.Activity;
import android.content.Context;

import com.zenlara.sdk.adInterface.BannerAdInterface;
import com.zenlara.sdk.adInterface.InterstitialAdInterface;
import com.zenlara.sdk.adInterface.NativeAdInterface;
import com.zenlara.sdk.adInterface.RewardVideoInterface;
import com.zenlara.sdk.adInterface.SplashAdInterface;
import com.zenlara.sdk.adInterface.ViewBase;

/** The SDK's factory: without a registered SDK there is nothing to build. */
public class ConstructClass {

    public ConstructClass(Context context) throws Exception {
        throw new Exception("no ad SDK is registered");
    }

    public ViewBase getView(Activity activity, String className) {
        return null;
    }

    public ViewBase getViewWeb(Activity activity) {
        return null;
    }

    public BannerAdInterface getBannerAd() {
        return null;
    }

    public InterstitialAdInterface getInterstitialAd() {
        return null;
    }

    public NativeAdInterface getNativeAd() {
        return null;
    }

    public RewardVideoInterface getRewardVideoAd() {
        return null;
    }

    public SplashAdInterface getSplashAd() {
        return null;
    }

    public SDKClass getSDKClass() {
        return null;
    }
}
