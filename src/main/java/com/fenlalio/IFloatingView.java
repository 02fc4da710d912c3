/*
 * Fluent contract for managing an EnFloatingView: each mutator returns a FloatingView so calls can
 * chain, and attach and detach each accept either a FrameLayout or an Activity.
 */
package com.fenlalio;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface IFloatingView {
    FloatingView add();

    FloatingView remove();

    FloatingView attach(FrameLayout parent);

    FloatingView listener(MagnetViewListener listener);

    FloatingView layoutParams(ViewGroup.LayoutParams params);

    FloatingView icon(int resId);

    EnFloatingView getView();

    FloatingView attach(Activity activity);

    FloatingView detach(FrameLayout parent);

    FloatingView detach(Activity activity);
}
