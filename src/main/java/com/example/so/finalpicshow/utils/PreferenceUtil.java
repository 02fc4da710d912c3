/*
 * Reads int settings from the same default shared preferences as PrefUtils, through an instance
 * that holds a context.
 */
package com.example.so.finalpicshow.utils;

import android.content.Context;

/**
 * PrefUtils' settings, read through an instance.
 */
public class PreferenceUtil {

    private final Context mContext;

    private PreferenceUtil(Context context) {
        mContext = context;
    }

    /**
     * Builds a new instance on every call; nothing is cached.
     */
    public static PreferenceUtil getInstance(Context context) {
        return new PreferenceUtil(context);
    }

    public int getInt(String key, int defValue) {
        return PrefUtils.prefs(mContext).getInt(key, defValue);
    }
}
