/*
 * Keeps the settings of one EnFloatingView, namely its listener, icon, layout params and start
 * side, and builds the view lazily on the first attach after add. add only sets a flag; the view
 * appears when attach gets a screen's content FrameLayout, and attaching to another frame moves
 * the same view instead of building a new one. Setters update the live view if there is one and
 * are stored for a view built later. remove clears the flag and drops the view, so a later add and
 * attach build a fresh one.
 */
package com.fenlalio;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The app's one floating entry: added once, then attached to and detached from each screen's
 * content frame as the screen shows and hides. Position 0 starts it on the right side, any other
 * on the left.
 */
public class FloatingView implements IFloatingView {

    /**
     * Eagerly built singleton; every screen shares its state.
     */
    private static final FloatingView INSTANCE = new FloatingView();

    private EnFloatingView mEnFloatingView;
    /**
     * Set by add, cleared by remove; attach does nothing while it is false.
     */
    private boolean mAdded;
    private int mPosition;
    private int mIcon;
    private MagnetViewListener mListener;
    private ViewGroup.LayoutParams mLayoutParams;

    public static FloatingView get() {
        return INSTANCE;
    }

    @Override
    public FloatingView add() {
        return add(0);
    }

    public FloatingView add(int position) {
        mAdded = true;
        mPosition = position;
        return this;
    }

    @Override
    public FloatingView remove() {
        mAdded = false;
        if (mEnFloatingView != null) {
            // onRemove takes the view off its FrameLayout parent and tells the listener.
            mEnFloatingView.onRemove();
            mEnFloatingView = null;
        }
        return this;
    }

    @Override
    public FloatingView attach(Activity activity) {
        return attach(root(activity));
    }

    @Override
    public FloatingView attach(FrameLayout parent) {
        if (!mAdded || parent == null) {
            return this;
        }
        if (mEnFloatingView == null) {
            // Uses the application context, so the view's own context outlives each activity it is
            // shown in.
            mEnFloatingView = new EnFloatingView(parent.getContext().getApplicationContext());
            mEnFloatingView.setMagnetViewListener(mListener);
            mEnFloatingView.setIconImage(mIcon);
        }
        // A view can have only one parent, so it leaves the previous screen's frame before joining
        // this one; attaching twice to the same frame does nothing.
        if (mEnFloatingView.getParent() != parent) {
            if (mEnFloatingView.getParent() != null) {
                ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
            }
            // Params set through layoutParams win over the default.
            parent.addView(mEnFloatingView, mLayoutParams != null ? mLayoutParams : defaultLayoutParams(parent));
        }
        return this;
    }

    @Override
    public FloatingView detach(Activity activity) {
        return detach(root(activity));
    }

    @Override
    public FloatingView detach(FrameLayout parent) {
        // Only detaches from the given frame; a view shown in another screen's frame stays there.
        if (mEnFloatingView != null && parent != null && mEnFloatingView.getParent() == parent) {
            parent.removeView(mEnFloatingView);
        }
        return this;
    }

    @Override
    public FloatingView listener(MagnetViewListener listener) {
        mListener = listener;
        if (mEnFloatingView != null) {
            mEnFloatingView.setMagnetViewListener(listener);
        }
        return this;
    }

    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        mLayoutParams = params;
        if (mEnFloatingView != null) {
            mEnFloatingView.setLayoutParams(params);
        }
        return this;
    }

    @Override
    public FloatingView icon(int resId) {
        mIcon = resId;
        if (mEnFloatingView != null) {
            mEnFloatingView.setIconImage(resId);
        }
        return this;
    }

    @Override
    public EnFloatingView getView() {
        return mEnFloatingView;
    }

    private FrameLayout.LayoutParams defaultLayoutParams(FrameLayout parent) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | (mPosition == 0 ? Gravity.END : Gravity.START));
        // 120 dp above the bottom, converted by screen density: at density 3 that is 360 px.
        params.bottomMargin = (int) (120 * parent.getResources().getDisplayMetrics().density);
        return params;
    }

    private static FrameLayout root(Activity activity) {
        // android.R.id.content is the frame holding the activity's layout; the cast relies on it
        // being a FrameLayout.
        return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }
}
