package com.example.so.finalpicshow;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** What the tests do to a screen: wait for background work, and lay a view out at phone size. */
public class TestUi {

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        // 400 checks with 25 ms between them give the ten seconds. done is checked before each
        // wait, so a condition that already holds returns without running the looper.
        for (int i = 0; i < 400 && !done.call(); i++) {
            // The real sleep gives background threads time to run; idleFor then moves the looper's
            // clock by the same 25 ms.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    /** Lays out what is pending too: a layout requested during the last layout is not dropped. */
    public static void layout(View view) {
        // Without this, measure may be skipped when the specs have not changed since the last
        // pass.
        view.requestLayout();
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }
}
