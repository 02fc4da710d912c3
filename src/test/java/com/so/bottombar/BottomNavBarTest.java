/*
 * Tests BottomNavBar under Robolectric. One test builds it with the soAnim attribute, gives it
 * three icons, lays it out at 480 by 60, and checks that taps report child indexes in order and
 * that a tapped title ends at 30 pixels. The other test builds it in code and lays it out before
 * setting two icons, then checks that both still become children.
 */
package com.so.bottombar;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The image viewer's icon bar. */
@RunWith(RobolectricTestRunner.class)
public class BottomNavBarTest {

    @Test
    public void reportsTheTappedIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomNavBar bar = new BottomNavBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.soAnim, "true").build());
        // Titles are null and three drawables are given; the bar is expected to make one child per
        // icon.
        bar.setTitle(null, Arrays.asList(R.drawable.cha, R.drawable.common_filter_arrow_up, R.drawable.common_filter_arrow_down));
        final List<Integer> taps = new ArrayList<>();
        bar.setmOnitemClickListenr(taps::add);
        // The bar is measured and laid out at an exact size so its children are placed before they
        // are clicked.
        bar.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 480, 60);

        bar.getChildAt(2).performClick();
        bar.getChildAt(0).performClick();

        assertEquals(3, bar.getChildCount());
        // The listener receives child indexes in tap order, 2 and then 0.
        assertEquals(Arrays.asList(2, 0), taps);

        bar.getChildAt(0).performClick();
        // getTextSize returns pixels; after index 0 is tapped again, its title is expected to be
        // 30.
        assertEquals(30f, ((TextView) bar.getChildAt(0).findViewById(R.id.bottom_navigation_item_title)).getTextSize(), 0f);
    }

    @Test
    public void aBarMadeInCodeAndLaidOutBeforeItsIconsShowsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomNavBar bar = new BottomNavBar(activity);
        bar.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 480, 60);

        // The icons arrive after layout, yet two children are still expected.
        bar.setTitle(null, Arrays.asList(R.drawable.cha, R.drawable.common_filter_arrow_up));

        assertEquals(2, bar.getChildCount());
    }
}
