/*
 * Stand-in for the ad SDK behind com.zenlara.sdk.platform (ViewBase), an ad service that is not rebuilt
 * here. No SDK is registered on this machine (SDKManager.isInitialized() is false), so the facade
 * reports AdErrorCode.AD_CONSTRUCT_ERROR before any of this runs; nothing here shows or fetches an ad.
 */
package com.zenlara.sdk.adInterface;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

public abstract class ViewBase extends FrameLayout {

    public ViewBase(Context context) {
        super(context);
    }

    public abstract void onActivityStart();

    public abstract void onActivityResume();

    public abstract void onActivityPause();

    public abstract void onActivityDestroy();

    public abstract boolean onActivityKeyDown(int keyCode, KeyEvent event);
}
