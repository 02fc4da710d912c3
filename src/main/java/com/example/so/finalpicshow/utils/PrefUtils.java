/*
 * Reads and writes single values in the app's default shared preferences, fetching them for the
 * given context on every call. Writes use apply, so they return at once and reach disk in the
 * background, while later reads in the same process already see the new value.
 */
package com.example.so.finalpicshow.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, in the default shared preferences.
 */
public class PrefUtils {

    /**
     * Package-private; PreferenceUtil reads its int settings through this.
     */
    static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static float getfloat(Context context, String key, float defValue) {
        return prefs(context).getFloat(key, defValue);
    }
}
