/*
 * Stand-in for the ad SDK behind com.zenlara.sdk.platform (AdErrorCode), an ad service that is not rebuilt
 * here. No SDK is registered on this machine (SDKManager.isInitialized() is false), so the facade
 * reports AdErrorCode.AD_CONSTRUCT_ERROR before any of this runs; nothing here shows or fetches an ad.
 */
package com.zenlara.sdk.platform.utils;

public enum AdErrorCode {
    AD_CONSTRUCT_ERROR(10001, "the ad SDK is not ready"),
    TT_INIT_ERROR(10002, "the TT ad network did not start");

    private final int code;
    private final String message;

    AdErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
