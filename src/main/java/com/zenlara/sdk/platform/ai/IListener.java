/*
 * Base callbacks for load result, click, open and close, shared by the native and express ad
 * listener interfaces.
 */
package com.zenlara.sdk.platform.ai;

public interface IListener {

    /**
     * 广告加载成功
     */
    void onLoadAdSuccess();

    /**
     * 广告加载失败
     */
    void onLoadAdFail(int errorCode, String errorMsg);

    /**
     * 广告被点击时回调
     */
    void onClick();

    /**
     * 广告关闭
     */
    void onClose();

    /**
     * 广告展示
     */
    void onOpen();
}
