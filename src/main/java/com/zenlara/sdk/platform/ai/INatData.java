/*
 * Read-only view of one native ad's content, plus hooks that report exposure and clicks on a given
 * View; NativeDataClass implements it by delegation.
 */
package com.zenlara.sdk.platform.ai;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public interface INatData {

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();


    List<Bitmap> getBitmapList();


    String getFrom();

    String getReadOfCounts();

    void onExposured(View view);

    void onClicked(View view);


    Object getOtherAdObject();
}
