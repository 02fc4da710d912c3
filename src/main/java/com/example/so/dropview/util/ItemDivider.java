package com.example.so.dropview.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable under every row, as high as the drawable is.
 */
public class ItemDivider extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public ItemDivider(Context context, int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            mDivider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
        }
    }
}
