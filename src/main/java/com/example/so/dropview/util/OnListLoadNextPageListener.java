package com.example.so.dropview.util;

import android.view.View;

/**
 * Callback for reaching the end of a list.
 */
public interface OnListLoadNextPageListener {
    /**
     * Called when scrolling to the bottom of the list
     * 滚动到列表底部时被调用
     *
     * @param view The ListView / ListView滚动到底部的listview
     */
    public abstract void onLoadNextPage(View view);

}
