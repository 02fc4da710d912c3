/*
 * Wraps one SDK NativeAdDataInterface as an INatData, forwarding each getter and the exposure and
 * click hooks to it. When the wrapped object is null, the getters return fallbacks instead of
 * throwing: an empty string for the text fields, a new empty list for both lists, and a new Object
 * for getOtherAdObject, while the two hooks do nothing. NativeListenerClass creates these
 * wrappers.
 */
package com.zenlara.sdk.platform.ai;

import android.graphics.Bitmap;
import android.view.View;

import com.zenlara.sdk.adInterface.NativeAdDataInterface;

import java.util.ArrayList;
import java.util.List;

public class NativeDataClass implements INatData {

    /**
     * May be null; nothing in this class reassigns it after construction, so the null check gives
     * the same answer on each call.
     */
    private NativeAdDataInterface nativeAdDataInterface;

    public NativeDataClass(NativeAdDataInterface nativeAdDataInterface) {
        this.nativeAdDataInterface = nativeAdDataInterface;
    }

    @Override
    public String getTitle() {
        if (nativeAdDataInterface != null) {
            return nativeAdDataInterface.getTitle();
        }
        return "";
    }

    @Override
    public String getDesc() {
        if (nativeAdDataInterface != null) {
            return nativeAdDataInterface.getDesc();
        }
        return "";
    }

    @Override
    public String getIconUrl() {
        if (nativeAdDataInterface != null) {
            return nativeAdDataInterface.getIconUrl();
        }
        return "";
    }

    @Override
    public String getImgUrl() {
        if (nativeAdDataInterface != null) {
            return nativeAdDataInterface.getImgUrl();
        }
        return "";
    }

    @Override
    public List<String> getImgList() {
        if (nativeAdDataInterface != null) {
            return nativeAdDataInterface.getImgList();
        }
        // A fresh list on each call, so a caller adding to it does not change what later calls
        // return.
        return new ArrayList<>();
    }

    @Override
    public List<Bitmap> getBitmapList() {
        if (nativeAdDataInterface != null) {
            return nativeAdDataInterface.getBitmapList();
        }
        return new ArrayList<>();
    }

    @Override
    public String getFrom() {
        if (nativeAdDataInterface != null) {
            return nativeAdDataInterface.getFrom();
        }
        return "";
    }

    @Override
    public String getReadOfCounts() {
        if (nativeAdDataInterface != null) {
            return nativeAdDataInterface.getReadOfCounts();
        }
        return "";
    }

    @Override
    public void onExposured(View view) {
        if (nativeAdDataInterface != null) {
            nativeAdDataInterface.onExposured(view);
        }
    }

    @Override
    public void onClicked(View view) {
        if (nativeAdDataInterface != null) {
            nativeAdDataInterface.onClicked(view);
        }
    }

    @Override
    public Object getOtherAdObject() {
        if (nativeAdDataInterface != null) {
            return nativeAdDataInterface.getOtherAdObject();
        }
        // A new Object on each call, so two calls on a null-backed wrapper return objects that are
        // not == to each other.
        return new Object();
    }
}
