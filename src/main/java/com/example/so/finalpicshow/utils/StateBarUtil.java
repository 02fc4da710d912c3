/*
 * Sets system UI visibility flags on a window's decor view to switch between fullscreen and normal
 * layouts, and looks up the status bar height. hideSystemUI and showSystemUI share the same layout
 * flags, so content stays laid out behind the bars and does not shift when they appear or vanish.
 */
package com.example.so.finalpicshow.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Hides and shows the status and navigation bars.
 */
public class StateBarUtil {

    public static void hideSystemUI(View decorView) {
        // SYSTEM_UI_FLAG_IMMERSIVE keeps the bars hidden while the user touches the screen; a
        // swipe in from the edge brings them back.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    public static void showSystemUI(View decorView) {
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was not
        // found, and 0 is returned.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Lays the content under a transparent status bar. */
    public static void trasientStatusBar1(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
