/*
 * Supplies a drop-down menu's count, titles, per-menu views and bottom margins.
 */
package com.example.so.dropview.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {

    View getView(int menuPosition, FrameLayout parentContainer);

    int getMenuCount();

    String[] getMenuTitle();

    //让menu吸附在下拉菜单后面
    int getBottomMargin(int position);
}
