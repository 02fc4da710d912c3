/*
 * Callbacks for splash ads that repeat IListener's five signatures and add a countdown, but do not
 * extend it, so an ISplashListener is not an IListener.
 */
package com.zenlara.sdk.platform.ai;

public interface ISplashListener {


    /**
     * 广告加载成功的回调
     */
    void onLoadAdSuccess();

    /**
     * 广告加载失败的回调
     */
    void onLoadAdFail(int errorCode, String erroMsg);

    /**
     * 广告点击回调
     */
    void onClick();

    /**
     * 广告关闭回调
     */
    void onClose();

    /**
     * 广告展示
     */
    void onOpen();
    /**
     * 开屏倒计时，返回millisUntilFinished的剩余时间即:单位毫秒
     */
    void onCountdown(int millisUntilFinished);
}
