/*
 * Holds two process-wide lists of CusWeb records in static fields. The getters are static, but the
 * setters are instance methods, so a caller needs an instance to replace either list.
 */
package com.example.so.finalpicshow.mvp.bean;

import java.util.ArrayList;

public class GlobalWebArray {
    /**
     * Both lists are null until a setter runs, and each setter swaps the whole list reference.
     */
    private static ArrayList<CusWeb> showCusWebs;
    private static ArrayList<CusWeb> behindCusWebs;

    public static ArrayList<CusWeb> getShowCusWebs() {
        return showCusWebs;
    }

    public void setShowCusWebs(ArrayList<CusWeb> showCusWebs) {
        GlobalWebArray.showCusWebs = showCusWebs;
    }

    public static ArrayList<CusWeb> getBehindCusWebs() {
        return behindCusWebs;
    }

    public void setBehindCusWebs(ArrayList<CusWeb> behindCusWebs) {
        GlobalWebArray.behindCusWebs = behindCusWebs;
    }
}
