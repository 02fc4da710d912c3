/*
 * Adapts the SDK splash ad callbacks to ISplashListener, forwarding click, open, close, the load
 * results and the countdown; a null listener turns them into no-ops.
 */
package com.zenlara.sdk.platform.ai;

import com.zenlara.sdk.adInterface.SplashAdListener;

public class SplashListenerClass implements SplashAdListener {


    /**
     * This field has the same name as its type. In calls such as ISplashListener.onClick(), Java
     * resolves the simple name to this field rather than the interface, so these are instance
     * calls.
     */
    private ISplashListener ISplashListener;


    public SplashListenerClass(ISplashListener iSplashListener) {
        this.ISplashListener = iSplashListener;
    }

    public void onADLoaded(long l) {

    }

    public void onAdClick() {
        if (ISplashListener != null) {
            ISplashListener.onClick();
        }
    }

    public void onAdClose() {
        if (ISplashListener != null) {
            ISplashListener.onClose();
        }
    }

    /**
     * The remaining time in milliseconds passes through unchanged as an int.
     */
    public void onAdCountdown(int i) {
        if (ISplashListener != null) {
            ISplashListener.onCountdown(i);
        }
    }

    public void onAdOpen() {
        if (ISplashListener != null) {
            ISplashListener.onOpen();
        }
    }


    @Override
    public void onLoadFail(int errorCode, String errorMsg) {
        if (ISplashListener != null) {
            ISplashListener.onLoadAdFail(errorCode, errorMsg);
        }
    }

    public void onLoadSuccess() {
        if (ISplashListener != null) {
            ISplashListener.onLoadAdSuccess();
        }
    }
}
