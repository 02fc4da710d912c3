/*
 * Checks the ad facade in com.zenlara.sdk.platform.aui when no ad SDK is behind it. Recorder logs
 * every listener callback as a string. The first test builds each of the six ad types with that
 * one recorder and drives each through its load and show calls, expecting exactly one
 * construct-error failure per ad and nothing more. The other two tests run the app's start screen
 * with ads enabled, where the splash must still hand on to MainActivity, and the more-ads screen's
 * video row, which must answer with a toast.
 */
package com.zenlara.sdk.platform.aui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.base.unit.MyActivity;
import com.example.so.finalpicshow.MainActivity;
import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.mvp.ui.activities.lastversion.AdShwoActivity;
import com.zenlara.sdk.platform.ai.IGNatiExprListener;
import com.zenlara.sdk.platform.ai.INatData;
import com.zenlara.sdk.platform.ai.INatiListener;
import com.zenlara.sdk.platform.ai.ISplashListener;
import com.zenlara.sdk.platform.utils.AdErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The ad facade with no ad SDK registered: every ad says it could not be built, and the app goes on. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Every callback of every ad listener, as "name args". */
    static class Recorder implements ISplashListener, INatiListener, IGNatiExprListener {
        /**
         * Calls are logged in arrival order, so the assertion checks both their number and their
         * sequence.
         */
        final List<String> calls = new ArrayList<>();

        public void onLoadAdSuccess() {
            calls.add("success");
        }

        public void onLoadAdFail(int errorCode, String errorMsg) {
            calls.add("fail " + errorCode);
        }

        public void onClick() {
            calls.add("click");
        }

        public void onClose() {
            calls.add("close");
        }

        public void onOpen() {
            calls.add("open");
        }

        public void onCountdown(int millisUntilFinished) {
            calls.add("countdown");
        }

        public void onStatusChanged(INatData iNatData) {
            calls.add("status");
        }

        public void onLoadAdSuccess(List<INatData> list) {
            calls.add("natives");
        }

        public void onRenderAdFail() {
            calls.add("renderFail");
        }

        public void onRenderAdSuccess() {
            calls.add("render");
        }

        public void onOpenOverlay() {
            calls.add("openOverlay");
        }

        public void onCloseOverlay() {
            calls.add("closeOverlay");
        }

        public void onLeftApplication() {
            calls.add("left");
        }
    }

    @Test
    public void everyAdReportsTheConstructErrorAndLaterCallsDoNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        Recorder ads = new Recorder();

        // The Splash is never kept; only its constructor's callback is expected.
        new Splash(activity, container, "app", "pos", new TextView(activity), ads);
        Banner banner = new Banner(activity, container, "app", "pos", ads);
        // None of these follow-up calls may add to the log; only the six constructors each add one
        // failure.
        banner.load();
        banner.setCloseButton(true);
        banner.setRefresh(30);
        banner.show();
        Interstitial interstitial = new Interstitial(activity, "app", "pos", ads);
        interstitial.load();
        interstitial.setMediListener(null);
        interstitial.show();
        interstitial.showAsDialog();
        Native natives = new Native(activity, "app", "pos", ads);
        natives.setNum(3);
        natives.load();
        natives.exposured(container);
        GNativeExpress express = new GNativeExpress(activity, container, "app", "pos", ads);
        express.load();
        express.show();
        RewardVideo video = new RewardVideo(activity, "app", "pos", ads);
        video.load();
        video.show(null);

        // The same failure text is expected six times, once for each of Splash, Banner,
        // Interstitial, Native, GNativeExpress and RewardVideo, in the order they were built.
        String fail = "fail " + AdErrorCode.AD_CONSTRUCT_ERROR.getCode();
        assertEquals("[" + fail + ", " + fail + ", " + fail + ", " + fail + ", " + fail + ", " + fail + "]", ads.calls.toString());
    }

    @Test
    public void aStartWithAdsOnShowsTheSplashThenReachesTheHome() {
        Context app = RuntimeEnvironment.getApplication();
        // Storage permissions and the stored "remind" value are put in place before MyActivity is
        // built; the test expects this setup to take the start screen down the splash path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.getSharedPreferences("SHARED_ISSUE_PREFERENCES_KEY", Context.MODE_PRIVATE).edit().putString("remind", "1").commit();

        MyActivity start = Robolectric.buildActivity(MyActivity.class).setup().get();

        // The splash is expected to be the first child of the content frame, with the "跳过" (skip)
        // label as its own first child.
        FrameLayout splash = (FrameLayout) ((FrameLayout) start.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("跳过", ((TextView) splash.getChildAt(0)).getText().toString());
        // Although the splash ad cannot be built, the start screen must still go on to start
        // MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMoreScreensVideoRowAnswersThatNoAdCame() {
        AdShwoActivity more = Robolectric.buildActivity(AdShwoActivity.class).setup().get();

        // With no video ad available, tapping this row is expected to raise a toast, read back
        // here through ShadowToast.
        more.findViewById(R.id.gotask_video).performClick();

        assertEquals("暂时没有视频广告", ShadowToast.getTextOfLatestToast());
    }
}
