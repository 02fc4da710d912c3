/*
 * Stand-in for the ad SDK behind com.zenlara.sdk.platform (GdtAdManager), an ad service that is not rebuilt
 * here. No SDK is registered on this machine (SDKManager.isInitialized() is false), so the facade
 * reports AdErrorCode.AD_CONSTRUCT_ERROR before any of this runs; nothing here shows or fetches an ad.
 */
package com.zenlara.sdk.platform.framework;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.adInterface.BannerAdInterface;
import com.zenlara.sdk.adInterface.InterstitialAdInterface;
import com.zenlara.sdk.adInterface.SplashAdInterface;
import com.zenlara.sdk.adInterface.SplashAdListener;
import com.zenlara.sdk.adInterface.g.GInterstitialInterface;

public class GdtAdManager {

    private static final GdtAdManager INSTANCE = new GdtAdManager();

    public static GdtAdManager getInstance(Activity activity) {
        return INSTANCE;
    }

    public void initBannerRequestTimes() {
    }

    public void createBanner(Activity activity, ViewGroup container, boolean isSetShowCloseBtn, boolean isShowCloseBtn,
                             AdListener listener, BannerAdInterface ad) {
    }

    public void beforeBannerShow() {
    }

    public void initInterstitialRequestTimes() {
    }

    public GInterstitialInterface createInterstitial(Activity activity, AdListener listener, InterstitialAdInterface ad) {
        return null;
    }

    public void beforeInterstitialShow() {
    }

    public void countRequest() {
    }

    public void showSplash(Activity activity, ViewGroup container, View skipView, SplashAdListener listener, SplashAdInterface ad) {
    }
}
