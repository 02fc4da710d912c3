/*
 * Stand-in for the ad SDK behind com.zenlara.sdk.platform (TtAdManager), an ad service that is not rebuilt
 * here. No SDK is registered on this machine (SDKManager.isInitialized() is false), so the facade
 * reports AdErrorCode.AD_CONSTRUCT_ERROR before any of this runs; nothing here shows or fetches an ad.
 */
package com.zenlara.sdk.platform.framework;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.adInterface.BannerAdInterface;
import com.zenlara.sdk.adInterface.InterstitialAdInterface;
import com.zenlara.sdk.adInterface.NativeAdInterface;
import com.zenlara.sdk.adInterface.NativeAdListener;
import com.zenlara.sdk.adInterface.SplashAdInterface;
import com.zenlara.sdk.adInterface.SplashAdListener;

public class TtAdManager {

    private static final TtAdManager INSTANCE = new TtAdManager();

    public static TtAdManager getInstance(Activity activity) {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public boolean isReady() {
        return false;
    }

    public void initBannerRequestTimes() {
    }

    public void createBanner(Activity activity, ViewGroup container, AdListener listener, BannerAdInterface ad) {
    }

    public void initInterstitialRequestTimes() {
    }

    public void createInterstitial(Activity activity, AdListener listener, InterstitialAdInterface ad) {
    }

    public void initNativeRequestTimes() {
    }

    public void createNative(Activity activity, NativeAdListener listener, NativeAdInterface ad) {
    }

    public void countRequest() {
    }

    public void showSplash(Activity activity, ViewGroup container, View skipView, SplashAdListener listener, SplashAdInterface ad) {
    }
}
