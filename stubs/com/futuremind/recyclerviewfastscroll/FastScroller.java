/*
 * Stand-in for the recyclerviewfastscroll library (com.futuremind), which no registry serves: a
 * thin bar beside a list; dragging along it scrolls the list to the same share of its items.
 */
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class FastScroller extends View {

    private final Paint mPaint = new Paint();
    private RecyclerView mRecyclerView;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0x80FFFFFF);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(getWidth() / 3f, 0, getWidth() * 2 / 3f, getHeight(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null || getHeight() == 0) {
            return false;
        }
        float share = Math.max(0, Math.min(1, event.getY() / getHeight()));
        mRecyclerView.scrollToPosition((int) (share * (mRecyclerView.getAdapter().getItemCount() - 1)));
        return true;
    }
}
