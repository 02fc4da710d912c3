/*
 * Adapts the SDK's rewarded video callbacks to IRewVideoListener, mapping each onVideoX to
 * onVideoAdX and passing the arguments unchanged. With a null listener, every callback is a no-op.
 */
package com.zenlara.sdk.platform.ai;

import com.zenlara.sdk.adInterface.RewardVideoListener;

public class RewardVideoClass implements RewardVideoListener {


    private IRewVideoListener iRewVideoListener;

    public RewardVideoClass(IRewVideoListener iRewVideoListener) {
        this.iRewVideoListener = iRewVideoListener;
    }

    public void onVideoBarClick() {
        if (iRewVideoListener != null) {
            iRewVideoListener.onVideoAdBarClick();
        }
    }

    public void onVideoClick() {
        if (iRewVideoListener != null) {
            iRewVideoListener.onVideoAdClick();
        }
    }

    public void onVideoClose() {
        if (iRewVideoListener != null) {
            iRewVideoListener.onVideoAdClose();
        }
    }

    public void onVideoComplete() {
        if (iRewVideoListener != null) {
            iRewVideoListener.onVideoAdComplete();
        }
    }

    /**
     * The error code and message reach the listener as received, with no mapping.
     */
    public void onVideoError(int errorCode, String errorMsg) {
        if (iRewVideoListener != null) {
            iRewVideoListener.onVideoAdError(errorCode, errorMsg);
        }
    }

    public void onVideoShow() {
        if (iRewVideoListener != null) {
            iRewVideoListener.onVideoAdShow();
        }
    }

    /**
     * Reward data passes through as it is, with no checks here, so any decision based on
     * rewardVerify or rewardAmount belongs to the listener.
     */
    public void onVideoVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        if (iRewVideoListener != null) {
            iRewVideoListener.onVideoAdVerify(rewardVerify, rewardAmount, rewardName);
        }
    }
}
