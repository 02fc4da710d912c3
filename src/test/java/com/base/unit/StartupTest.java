/*
 * Drives the launcher activity through Robolectric and checks each path it can take to the home: a
 * consent dialog on first start, a permission request once consent is stored, a decline that still
 * goes on when gotoMode is "3", the links that open the agreement texts, and the floating entry
 * that the home attaches to its content view. Static fields on MyActivity carry state from one
 * test to the next, so tearDown puts them back after each one.
 */
package com.base.unit;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.so.finalpicshow.MainActivity;
import com.fenlalio.FloatingView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: consent, permissions, the home, and the floating privacy entry there. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /**
     * gotoMode and adEnabled are static, so a value set by one test would otherwise leak into the
     * next; "1" and true are the values every other test starts from.
     */
    @After
    public void tearDown() {
        MyActivity.gotoMode = "1";
        MyActivity.adEnabled = true;
    }

    /**
     * With both storage permissions already granted the launcher skips its permission request, so
     * accepting consent leads straight to MainActivity; without this call it first starts a
     * REQUEST_PERMISSIONS intent, as the second test shows.
     */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The consent dialog's views are built with ids 0 to 5: 2 accepts, 3 declines, 4 and 5 are the links. */
    private static View consent(int id) {
        // Reads whichever dialog was shown last, so call it only after the launcher has built its
        // consent dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView().findViewById(id);
    }

    private static String started(MyActivity activity) {
        // Returns null when nothing was started, so a missing hand-on shows up as a plain mismatch
        // rather than a NullPointerException.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void aFirstStartAsksConsentAndAcceptingReachesTheHome() {
        grantStorage();
        MyActivity start = Robolectric.buildActivity(MyActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Back must not dismiss the consent dialog; it is still showing afterwards.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        consent(2).performClick();

        // Accepting stores "1" under "remind", the same value the second test preloads to skip the
        // dialog.
        assertEquals("1", RemindActivity.readString(start, "remind"));
        assertEquals(MainActivity.class.getName(), started(start));
        assertTrue(start.isFinishing());
    }

    @Test
    public void aStartWithConsentStoredAsksThePermissionsAndThenReachesTheHome() {
        RemindActivity.saveString(RuntimeEnvironment.getApplication(), "remind", "1");
        MyActivity start = Robolectric.buildActivity(MyActivity.class).setup().get();
        // With consent already stored no dialog is built at all.
        assertEquals(null, ShadowDialog.getLatestDialog());
        // Robolectric surfaces a runtime permission request as a started activity with this
        // action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(start).getNextStartedActivity().getAction());

        String[] asked = shadowOf(start).getLastRequestedPermission().requestedPermissions;
        // A fresh int array is all zeros, which is PackageManager.PERMISSION_GRANTED, so this
        // answers every asked permission as granted.
        start.onRequestPermissionsResult(shadowOf(start).getLastRequestedPermission().requestCode, asked, new int[asked.length]);

        assertEquals(MainActivity.class.getName(), started(start));
    }

    @Test
    public void decliningWithGotoMode3GoesOnWithTheAdsOff() {
        grantStorage();
        MyActivity.gotoMode = "3";
        MyActivity start = Robolectric.buildActivity(MyActivity.class).setup().get();

        consent(3).performClick();

        assertFalse(MyActivity.adEnabled);
        assertEquals(MainActivity.class.getName(), started(start));
        // Declining stores nothing under "remind"; readString yields "" for the unset key.
        assertEquals("", RemindActivity.readString(start, "remind"));
    }

    @Test
    public void aLinkOpensTheTextOfItsType() {
        MyActivity start = Robolectric.buildActivity(MyActivity.class).setup().get();

        // Link 5 opens RemindActivity2 with type "2", which titles its view 1 隐私政策; started with
        // no type extra, the same activity shows 用户协议 instead.
        consent(5).performClick();
        Intent text = shadowOf(start).getNextStartedActivity();

        assertEquals(RemindActivity2.class.getName(), text.getComponent().getClassName());
        assertEquals("2", text.getStringExtra("type"));
        RemindActivity2 page = Robolectric.buildActivity(RemindActivity2.class, text).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(1)).getText().toString());
        RemindActivity2 untyped = Robolectric.buildActivity(RemindActivity2.class).setup().get();
        assertEquals("用户协议", ((TextView) untyped.findViewById(1)).getText().toString());
    }

    @Test
    public void theFloatingEntrysMenuOpensTheAgreement() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // FloatingView is reached through its static get(), and the home puts its view straight
        // into its own content frame.
        View entry = FloatingView.get().getView();
        assertEquals(home.findViewById(android.R.id.content), entry.getParent());

        entry.performClick();
        // Clicking the entry hides it and shows a list dialog; item 0 of that list opens the
        // agreement text with type "1".
        assertEquals(View.GONE, entry.getVisibility());
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(0);

        Intent text = shadowOf(home).getNextStartedActivity();
        assertEquals(RemindActivity2.class.getName(), text.getComponent().getClassName());
        assertEquals("1", text.getStringExtra("type"));
    }
}
