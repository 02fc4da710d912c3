package com.example.so.finalpicshow.mvp.view.viewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * A page leaving to the right fades and sinks back while the next one slides over it.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        // Position 0 is the page in view and 1 is one page to the right. Pages further than one
        // page away are hidden; the rest are drawn normally.
        if (position <= 0 || position >= 1) {
            page.setAlpha(position < -1 || position > 1 ? 0 : 1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else {
            page.setAlpha(1 - position);
            // Cancels the page's slide, so it stays in place under the incoming page.
            page.setTranslationX(page.getWidth() * -position);
            // Position 0.5 gives alpha 0.5 and scale 0.875.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
