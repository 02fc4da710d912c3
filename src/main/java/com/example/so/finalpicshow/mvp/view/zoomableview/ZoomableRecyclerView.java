/*
 * Pinches change mScale, and horizontal drags change mTranslateX. dispatchDraw applies both to the
 * children's drawing, shifting first and then scaling from the top-left corner. Touches also go on
 * to RecyclerView, so vertical scrolling keeps working while zoomed.
 */
package com.example.so.finalpicshow.mvp.view.zoomableview;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * A list that zooms as a whole by pinching (1x to 3x, panned sideways while zoomed) and reports
 * single taps and long presses.
 */
public class ZoomableRecyclerView extends RecyclerView {

    private static final float MAX_SCALE = 3f;

    private float mScale = 1f;
    private float mTranslateX;
    private OnTapGestureListener mListener;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public ZoomableRecyclerView(Context context) {
        this(context, null);
    }

    public ZoomableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped to 1..3. Example: 2.5 × 1.5 = 3.75 becomes 3, and 0.9 × 0.5 becomes 1.
                mScale = Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                // Re-clamps the shift for the new scale, so zooming back to 1 returns it to 0.
                panBy(0);
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mListener != null) {
                    mListener.onSingleTap(e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mListener != null) {
                    mListener.onLongPress(e.getX(), e.getY());
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                panBy(-distanceX);
                return false;
            }
        });
    }

    public void setTapListenerListener(OnTapGestureListener listener) {
        mListener = listener;
    }

    private void panBy(float dx) {
        // The scaled content overhangs by width × (scale − 1). Example: width 1000 at scale 2
        // allows shifts from −1000 to 0.
        float limit = getWidth() * (mScale - 1);
        mTranslateX = Math.max(-limit, Math.min(0, mTranslateX + dx));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        mScaleDetector.onTouchEvent(e);
        mGestureDetector.onTouchEvent(e);
        // The detectors see the event first, and RecyclerView's own scrolling then handles it as
        // usual.
        return super.onTouchEvent(e);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(mTranslateX, 0);
        // Scaling from (0, 0) after the shift keeps the left edge at mTranslateX.
        canvas.scale(mScale, mScale, 0, 0);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
