/*
 * Provides static helpers for animating a view's scale and a text view's font size.
 */
package com.so.bottombar;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class AnimationUtil {
    public static void zoom(View view, float scale) {
        AnimatorSet animatorSet = new AnimatorSet();
        // X and Y animate together to the same absolute scale. No duration is set, so the animator
        // default of 300 ms applies.
        animatorSet.play(ObjectAnimator.ofFloat(view, View.SCALE_X, scale))
                .with(ObjectAnimator.ofFloat(view, View.SCALE_Y, scale));
        animatorSet.start();
    }

    public static void changeTextSize(final TextView textView, float cur, float to) {
        ValueAnimator textSizeChangeAnimator = ValueAnimator.ofFloat(cur, to);
        textSizeChangeAnimator.setDuration(150);
        textSizeChangeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                // Pixel units are used, so cur and to are pixel sizes, not sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,value);
            }
        });
        textSizeChangeAnimator.start();
    }
}
