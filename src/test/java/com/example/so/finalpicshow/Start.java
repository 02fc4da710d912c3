/*
 * Runs the app from its launcher intent the way a device would, then reports what ends up on
 * screen by walking the view tree. start drives the hops between activities, settle waits for each
 * screen between hops, and collect gathers texts both for settle's comparison and for the printed
 * report.
 */
package com.example.so.finalpicshow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.so.finalpicshow.mvp.model.WebManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the app's launcher activity in Robolectric, with the
 * web4.xml given by -Dweb4 placed at a/web4.xml, follows the activities it hands on to, lets the
 * screen settle, prints its texts (and those of a dialog in front) and writes a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // Without -Dweb4 the site file already at Constant.PATH_XML is used as is; with it, the
        // given file replaces that one and WebManager.init reads it again before any activity
        // starts.
        String web4 = System.getProperty("web4", "");
        if (!web4.isEmpty()) {
            File target = new File(Constant.PATH_XML);
            target.getParentFile().mkdirs();
            Files.copy(new File(web4).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            WebManager.init();
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        // Follows at most five hand-ons, and stops early at an intent without a component or once
        // an activity stays open.
        for (int hop = 0; hop < 5 && intent != null && intent.getComponent() != null; hop++) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            settle(activity.getWindow().getDecorView());
            // Only a finishing activity counts as having handed on, to the next intent it started.
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        print(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog still showing covers the activity, so its texts are printed too and the
        // screenshot is taken of the dialog instead.
        if (dialog != null && dialog.isShowing()) {
            screen = dialog.getWindow().getDecorView();
            System.out.println("== dialog");
            print(screen);
        }
        // The bitmap takes the laid-out size of the screen, set by the qualifiers to 360 by 640 dp
        // at xhdpi; native graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory, and printed as an absolute path.
        File png = new File("target/start/screen.png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png);
    }

    /** Runs the main looper until the texts on screen stop changing, for three seconds at most. */
    private static void settle(View screen) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        // Checks every 100 ms and returns once the texts match the previous round, but not before
        // the sixth round, so a screen that looks still in its first half second is given more
        // time.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            List<String> now = new ArrayList<>();
            collect(screen, now);
            if (i >= 5 && now.equals(texts)) {
                return;
            }
            texts = now;
        }
    }

    private static void print(View screen) {
        List<String> texts = new ArrayList<>();
        collect(screen, texts);
        for (String text : texts) {
            System.out.println(text);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped along with all its children, and empty texts are
        // left out, so only readable text is collected, in depth-first order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
