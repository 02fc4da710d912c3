/*
 * Adapts the SDK's express native ad callbacks to IGNatiExprListener, with each
 * GNativeExpressListener method calling the matching renamed method and passing any error code and
 * message unchanged. A null target turns every callback into a no-op, so the adapter can be built
 * before a listener exists.
 */
package com.zenlara.sdk.platform.ai;

import com.zenlara.sdk.adInterface.g.GNativeExpressListener;

public class GNativeExpressListenerClass implements GNativeExpressListener {

    /**
     * May be null; nothing in this class reassigns it after construction, so each callback's null
     * check sees the value passed in.
     */
    private IGNatiExprListener igNatiExprListener = null;

    /**
     * 构造函数
     */
    public GNativeExpressListenerClass(IGNatiExprListener igNatiExprListener) {
        this.igNatiExprListener = igNatiExprListener;
    }

    /**
     * The overlay and left-application events go to the express-only methods of
     * IGNatiExprListener; click, open, close and load events go to the methods inherited from
     * IListener.
     */
    public void onADCloseOverlay() {
        if (igNatiExprListener != null) {
            igNatiExprListener.onCloseOverlay();
        }
    }

    public void onADLeftApplication() {
        if (igNatiExprListener != null) {
            igNatiExprListener.onLeftApplication();
        }
    }

    public void onADOpenOverlay() {
        if (igNatiExprListener != null) {
            igNatiExprListener.onOpenOverlay();
        }
    }

    public void onAdClick() {
        if (igNatiExprListener != null) {
            igNatiExprListener.onClick();
        }
    }

    public void onAdClose() {
        if (igNatiExprListener != null) {
            igNatiExprListener.onClose();
        }
    }

    public void onAdOpen() {
        if (igNatiExprListener != null) {
            igNatiExprListener.onOpen();
        }
    }

    /**
     * Renamed to onLoadAdFail, so the SDK's onLoadFail and the listener's method differ only in
     * name.
     */
    public void onLoadFail(int errorCode, String errorMsg) {
        if (igNatiExprListener != null) {
            igNatiExprListener.onLoadAdFail(errorCode, errorMsg);
        }
    }

    public void onLoadSuccess() {
        if (igNatiExprListener != null) {
            igNatiExprListener.onLoadAdSuccess();
        }
    }

    /**
     * Render results are separate from load results: a load success can still be followed by a
     * render failure.
     */
    public void onRenderFail() {
        if (igNatiExprListener != null) {
            igNatiExprListener.onRenderAdFail();
        }
    }

    public void onRenderSuccess() {
        if (igNatiExprListener != null) {
            igNatiExprListener.onRenderAdSuccess();
        }
    }
}
