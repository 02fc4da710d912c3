/*
 * Callbacks for template-rendered native express ads, adding render and overlay events to the
 * load, click, open and close events of IListener.
 */
package com.zenlara.sdk.platform.ai;

public interface IGNatiExprListener extends IListener {

    /**
     * 模版渲染失败
     */
    void onRenderAdFail();

    /**
     * 模版渲染成功
     */
    void onRenderAdSuccess();

    /**
     * 当广告打开浮层时调用，如打开内置浏览器、内置视频等
     */
    void onOpenOverlay();

    /**
     * 当广告关闭浮层时调用，如内置浏览器、内置视频的关闭等
     */
    void onCloseOverlay();

    /**
     * 当广告点击发生跳转时调用
     */
    void onLeftApplication();
}
