package com.fenlalio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating view that follows the finger and, once let go, snaps to the nearer side of its
 * parent; a tap is a click. Clicks and removal are reported to the MagnetViewListener.
 */
public class FloatingMagnetView extends FrameLayout {

    private MagnetViewListener mListener;
    private float mDownRawX, mDownRawY, mDownX, mDownY;
    private boolean mDragging;
    private final int mTouchSlop;

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Finger movement within this many pixels still counts as a tap.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The view must be clickable for performClick to reach the listener set below.
        setClickable(true);
        setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(this);
            }
        });
    }

    public void setMagnetViewListener(MagnetViewListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen, so they do not shift as the view
                // itself moves.
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                // Start position of the view. Each move adds the finger's total offset to it.
                mDownX = getX();
                mDownY = getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                // The |= keeps the drag on once the slop is passed, even if the finger returns
                // near the start.
                mDragging |= Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop;
                if (mDragging) {
                    setX(mDownX + dx);
                    setY(mDownY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    moveToEdge();
                } else {
                    performClick();
                }
                break;
        }
        // Consuming every event makes the view receive the rest of the gesture.
        return true;
    }

    /** Slides to the left or right side of the parent, whichever is nearer. */
    public void moveToEdge() {
        View parent = (View) getParent();
        if (parent != null) {
            // Compares the view's centre with the parent's centre. Example: parent 1080 wide, view
            // 100 wide at x 500 gives a centre of 550, which is past 540, so the view goes right
            // to x 980.
            boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
            // x is relative to the parent. The vertical position stays where the view was dropped.
            animate().x(left ? 0 : parent.getWidth() - getWidth()).setDuration(200).start();
        }
    }

    /** Takes the view off its parent and reports it. */
    public void onRemove() {
        // The view is removed only from a FrameLayout parent, but the listener is told either way.
        if (getParent() instanceof FrameLayout) {
            ((FrameLayout) getParent()).removeView(this);
        }
        if (mListener != null) {
            mListener.onRemove(this);
        }
    }
}
