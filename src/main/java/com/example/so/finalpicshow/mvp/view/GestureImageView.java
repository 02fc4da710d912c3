/*
 * All transforms go into one Matrix, which is applied with setImageMatrix under the MATRIX scale
 * type. fit() rebuilds the matrix as a centred fit whenever the drawable or the view size changes.
 * zoom() post-scales it about a point and multiplies mScale, drags post-translate it and rotate()
 * post-rotates it. onTouchEvent feeds every event to both detectors and consumes the whole
 * gesture.
 */
package com.example.so.finalpicshow.mvp.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image that starts fitted to the view and can be zoomed (pinch, double tap, scale_up),
 * dragged and turned; a single tap is reported to OnSingTapLister.
 */
public class GestureImageView extends ImageView {

    public interface OnSingTapLister {
        void onSingTap();
    }

    /**
     * Factor of one scale_up step. Example: two steps in give 1.25 × 1.25 = 1.5625, and one step
     * out divides by 1.25.
     */
    private static final float STEP = 1.25f;

    private final Matrix mMatrix = new Matrix();
    /**
     * Factor a double tap zooms by when mScale is 1 or less.
     */
    private float mDoubleScale = 2f;
    /**
     * Product of the zoom factors since the last fit, with no clamping; panning and rotation leave
     * it alone. A double tap resets when it is above 1. Example: after a pinch to 0.8, a double
     * tap gives 1.6.
     */
    private float mScale = 1f;
    private OnSingTapLister mOnSingTapLister;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public GestureImageView(Context context) {
        this(context, null);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only takes effect under the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnSingTapLister != null) {
                    mOnSingTapLister.onSingTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mScale > 1f) {
                    fit();
                } else {
                    zoom(mDoubleScale, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are the previous point minus the current one, so they are negated
                // to move the image with the finger.
                mMatrix.postTranslate(-distanceX, -distanceY);
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    public void setOnSingTapLister(OnSingTapLister onSingTapLister) {
        mOnSingTapLister = onSingTapLister;
    }

    public void setDoubleScale(float doubleScale) {
        mDoubleScale = doubleScale;
    }

    /** One step larger when zoomIn, one step smaller otherwise, about the view's centre. */
    public void scale_up(boolean zoomIn) {
        zoom(zoomIn ? STEP : 1 / STEP, getWidth() / 2f, getHeight() / 2f);
    }

    /** A quarter turn clockwise about the view's centre. */
    public void rotate() {
        // Rotation leaves mScale unchanged, and the next fit() undoes it.
        mMatrix.postRotate(90, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(mMatrix);
    }

    private void zoom(float factor, float x, float y) {
        mScale *= factor;
        mMatrix.postScale(factor, factor, x, y);
        setImageMatrix(mMatrix);
    }

    private void fit() {
        Drawable d = getDrawable();
        mMatrix.reset();
        mScale = 1f;
        // With no drawable, a zero intrinsic size or an unmeasured width, the matrix stays at
        // identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0) {
            // Example: a 1080×1920 view and a 540×1440 image give min(2, 1.333) = 1.333, so the
            // image is 720×1920, shifted 180 right and 0 down.
            float s = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
            mMatrix.postScale(s, s);
            mMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * s) / 2, (getHeight() - d.getIntrinsicHeight() * s) / 2);
        }
        setImageMatrix(mMatrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each new image starts fitted, with mScale back to 1.
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first layout supplies the size that fit() needs, and later size changes refit.
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }
}
