/*
 * Writes a tag and message to the Android log at info level.
 */
package com.example.so.finalpicshow.utils;

import android.util.Log;

public class LogUtil {

    public static void Logi(String tag, String msg) {
        Log.i(tag, msg);
    }
}
