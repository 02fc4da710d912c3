/*
 * Callbacks for rewarded video ads, separate from IListener. RewardVideoClass forwards each event
 * here, including the reward check with its amount and name.
 */
package com.zenlara.sdk.platform.ai;

public interface IRewVideoListener {


    /**
     * 广告展示失败回调
     */
    void onVideoAdError(int errorCode, String errorMsg);

    /**
     * 广告展示时回调
     */
    void onVideoAdShow();

    /**
     * 广告被点击时回调
     */
    void onVideoAdClick();

    /**
     * 激励视频播放阶段完成时回调
     */
    void onVideoAdComplete();

    /**
     * 广告关闭回调
     */
    void onVideoAdClose();


    /**
     * RewardVideoClass calls this from the SDK's onVideoBarClick.
     */
    void onVideoAdBarClick();

    /**
     * 服务端发奖验证回调
     */
    void onVideoAdVerify(boolean rewardVerify, int rewardAmount, String rewardName);
}
