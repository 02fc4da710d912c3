package com.example.so.dropview.util;

import android.content.Context;

import com.base.unit.Utils;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return Utils.dpToPx(context, dp);
    }
}
