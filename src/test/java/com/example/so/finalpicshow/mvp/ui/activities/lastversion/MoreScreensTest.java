/*
 * Exercises three screens: UploadActivity, whose shared site configs are Enjoin records saved
 * through the Bmob SDK; AccountAndCodeActivity, an account notebook kept in Constant.codeFile; and
 * AdShwoActivity, which links to both. clearSharedConfigs deletes every stored Enjoin before each
 * test, and share saves one with a user, site name and priority. idle drains the main looper after
 * actions whose results are posted. rows reads one text view from each bound row, and add fills
 * the notebook's add dialog and submits it.
 */
package com.example.so.finalpicshow.mvp.ui.activities.lastversion;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.so.dropview.adapter.BaseAdapter;
import com.example.so.finalpicshow.Constant;
import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.event.push.Enjoin;
import com.example.so.finalpicshow.mvp.ui.activities.UploadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import static com.example.so.finalpicshow.TestUi.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing site configs, the accounts notebook, and the more screen that leads to them. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {

    /**
     * Runs every task queued on the main looper. Tests call it after clicks and saves whose
     * effects are posted rather than applied at once.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void clearSharedConfigs() {
        // A limit of 1000 lets one query cover every config the tests create; the most any test
        // saves is 25.
        BmobQuery<Enjoin> all = new BmobQuery<>();
        all.setLimit(1000);
        all.findObjects(new FindListener<Enjoin>() {
            @Override
            public void done(List<Enjoin> list, BmobException e) {
                for (Enjoin enjoin : list) {
                    enjoin.delete(new UpdateListener() {
                        @Override
                        public void done(BmobException e) {
                        }
                    });
                }
            }
        });
        // Drains the looper so callbacks posted by the query and the deletes have run before the
        // test body starts.
        idle();
    }

    /**
     * The detail is a minimal <url> block whose id is "1" followed by the site name. The editor
     * test expects this exact text to be written to web4. Save results are ignored.
     */
    private static void share(String user, String site, int priority) {
        Enjoin enjoin = new Enjoin();
        enjoin.setUser(user);
        enjoin.setNetname(site);
        enjoin.setDetail("<url><id>1" + site + "</id><webname>" + site + "</webname></url>");
        enjoin.setPriority(priority);
        enjoin.save(new SaveListener<String>() {
            @Override
            public void done(String result, BmobException e) {
            }
        });
    }

    /**
     * Skips positions with no bound holder or without the view, so rows lacking that id don't
     * throw.
     */
    private static List<String> rows(RecyclerView list, int id) {
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView.findViewById(id) != null) {
                texts.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
            }
        }
        return texts;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aSavedConfigIsListedFirstAndOneWithoutASiteNameIsRefused() {
        // The expected order below is admin (priority 2), then the config this test saves, then
        // old (priority 1).
        share("old", "旧站", 1);
        share("admin", "推荐站", 2);
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class).setup().get();
        idle();
        EditText user = (EditText) upload.findViewById(R.id.email);
        // The field with id password holds the site name here; the empty-name error is checked on
        // it.
        EditText site = (EditText) upload.findViewById(R.id.password);
        ((EditText) upload.findViewById(R.id.peizhi)).setText("<url><id>150</id></url>");
        user.setText("me");

        // First submit with no site name: the field must show "网站名为空" and nothing is saved, since
        // the list below has only three rows.
        upload.findViewById(R.id.email_sign_in_button).performClick();
        idle();
        assertEquals("网站名为空", site.getError().toString());

        site.setText("新站");
        upload.findViewById(R.id.email_sign_in_button).performClick();
        idle();
        RecyclerView list = (RecyclerView) upload.findViewById(R.id.peizhi_list);
        // Each row reads "上传者：" plus the user, a newline, then "网站:" plus the site.
        assertEquals("[上传者：admin\n网站:推荐站, 上传者：me\n网站:新站, 上传者：old\n网站:旧站]", rows(list, R.id.yonghu).toString());
    }

    @Test
    public void theListAsksTheNextTenAtItsEnd() {
        // 25 configs, all with priority 1, so more than two pages of ten.
        for (int i = 0; i < 25; i++) {
            share("u" + i, "站" + i, 1);
        }
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class).setup().get();
        idle();
        List<Enjoin> shown = ((BaseAdapter<Enjoin>) ((RecyclerView) upload.findViewById(R.id.peizhi_list)).getAdapter()).getList();
        // Only the first ten are loaded at start. shown is the adapter's own list, so it grows in
        // place when later pages arrive.
        assertEquals(10, shown.size());

        NestedScrollView scroller = (NestedScrollView) upload.findViewById(R.id.nestscroll);
        layout(scroller);
        // The child's measured height minus the scroller's height is the largest scroll offset, so
        // this scrolls to the very end, where the next ten are asked for.
        scroller.scrollTo(0, scroller.getChildAt(0).getMeasuredHeight() - scroller.getMeasuredHeight());
        idle();

        // 20 = 10 + 10. The item at index 10 being u14 shows that the second page carries on from
        // the first in the list's order.
        assertEquals(20, shown.size());
        assertEquals("u14", shown.get(10).getUser());
    }

    @Test
    public void theEditorAppendsAConfigToWeb4AndRefusesABlockWithoutUrl() throws Exception {
        share("old", "旧站", 1);
        // web4 at Constant.PATH_XML is removed first, so the first save starts from no earlier
        // content.
        File web4 = new File(Constant.PATH_XML);
        web4.delete();
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class).setup().get();
        idle();
        RecyclerView list = (RecyclerView) upload.findViewById(R.id.peizhi_list);
        layout(list);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The editor dialog's views are reached through the root of its edittext.
        View editor = ShadowDialog.getLatestDialog().findViewById(R.id.edittext).getRootView();
        // Saving without editing must append the config's detail unchanged.
        editor.findViewById(R.id.button).performClick();
        String saved = new String(Files.readAllBytes(web4.toPath()), "UTF-8");
        assertTrue(saved.contains("<url><id>1旧站</id><webname>旧站</webname></url>"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        editor = ShadowDialog.getLatestDialog().findViewById(R.id.edittext).getRootView();
        ((EditText) editor.findViewById(R.id.edittext)).setText("<id>2</id>");
        editor.findViewById(R.id.button).performClick();
        assertEquals(saved, new String(Files.readAllBytes(web4.toPath()), "UTF-8"));
    }

    @Test
    public void theNotebookAddsCopiesFiltersAndDeletesAccounts() throws Exception {
        // Removes the stored notebook so the list starts empty.
        new File(Constant.codeFile).delete();
        AccountAndCodeActivity notebook = Robolectric.buildActivity(AccountAndCodeActivity.class).setup().get();
        add(notebook, "站甲", "alice", "secret1");
        add(notebook, "站乙", "bob", "secret2");
        RecyclerView list = (RecyclerView) notebook.findViewById(R.id.peizhi_list);
        // The description view shows each account's site, in the order they were added.
        assertEquals("[站甲, 站乙]", rows(list, R.id.description).toString());
        String file = new String(Files.readAllBytes(new File(Constant.codeFile).toPath()), "UTF-8");
        assertTrue(file.contains("alice"));
        // The stored file holds the account name but not the password in plain form.
        assertFalse(file.contains("secret1"));

        // The copy button on row 1 must put bob's password, in plain form, on the clipboard.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.codeCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) notebook.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("secret2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Submitting "bob" filters the rows by account; onBackPressed must restore the full list.
        notebook.onQueryTextSubmit("bob");
        assertEquals("[站乙]", rows(list, R.id.description).toString());
        notebook.onBackPressed();
        assertEquals("[站甲, 站乙]", rows(list, R.id.description).toString());

        // Deleting asks for confirmation; only the positive button removes the row and rewrites
        // the file.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("[站乙]", rows(list, R.id.description).toString());
        assertFalse(new String(Files.readAllBytes(new File(Constant.codeFile).toPath()), "UTF-8").contains("alice"));
    }

    @Test
    public void aSearchedNotebookAddsAndDeletesInTheWholeStoredList() throws Exception {
        new File(Constant.codeFile).delete();
        AccountAndCodeActivity notebook = Robolectric.buildActivity(AccountAndCodeActivity.class).setup().get();
        add(notebook, "站甲", "alice", "secret1");
        add(notebook, "站乙", "bob", "secret2");
        RecyclerView list = (RecyclerView) notebook.findViewById(R.id.peizhi_list);
        // While filtered, only bob's row shows, and carol is added to the stored list. Row 0 below
        // is bob's, so the delete must remove bob rather than alice, who sits at position 0 of the
        // stored list. After leaving the search, 站甲 and 站丙 must remain.
        notebook.onQueryTextSubmit("bob");
        add(notebook, "站丙", "carol", "secret3");
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        notebook.onBackPressed();
        assertEquals("[站甲, 站丙]", rows(list, R.id.description).toString());
    }

    /**
     * Fills the add form with the site in input_email, the account in input_password and the
     * password in input_password_check, then submits.
     */
    private static void add(AccountAndCodeActivity notebook, String site, String account, String password) {
        notebook.findViewById(R.id.fab).performClick();
        View form = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.input_email).getRootView();
        ((EditText) form.findViewById(R.id.input_email)).setText(site);
        ((EditText) form.findViewById(R.id.input_password)).setText(account);
        ((EditText) form.findViewById(R.id.input_password_check)).setText(password);
        form.findViewById(R.id.btn_signup).performClick();
    }

    @Test
    public void theMoreScreensRowsOpenTheirScreens() {
        // Each click records one started intent, which getNextStartedActivity consumes in turn.
        AdShwoActivity more = Robolectric.buildActivity(AdShwoActivity.class).setup().get();

        more.findViewById(R.id.upload_peizhi).performClick();
        assertEquals(UploadActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        more.findViewById(R.id.gotask_accout).performClick();
        assertEquals(AccountAndCodeActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }
}
