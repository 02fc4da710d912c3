/*
 * Callbacks for a video ad's lifecycle, from init and loading through ready, start, pause and
 * completion, plus page open and close. It does not extend IListener, and errors arrive as a code
 * and message.
 */
package com.zenlara.sdk.platform.ai;

public interface IMedListener {


    /**
     * 加载广告失败
     */
    void onVideoAdError(int errorCode, String errorMsg);


    /**
     * 视频资源加载成功
     */
    void onVideoAdLoading();

    /**
     * 视频素材加载完成，表示视频资源加载完成并准备缓冲
     */
    void onVideoAdReady(long timeMiles);


    /**
     * 视频素材开始播放
     */
    void onVideoAdStart();

    /**
     * 视频素材暂停播放
     */
    void onVideoAdPause();

    /**
     * 视频完成播放
     */
    void onVideoAdComplete();


    /**
     * 视频初始化完成
     */
    void onVideoAdInit();

    /**
     * 视频页面关闭
     */
    void onVideoAdPageClose();

    /**
     * 视频页面展示
     */
    void onVideoAdPageOpen();
}
