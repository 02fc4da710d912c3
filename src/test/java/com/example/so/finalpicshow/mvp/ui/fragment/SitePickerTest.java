/*
 * Tests the SortDialog site picker opened from MainActivity's action_sort item. setUp clears
 * Realm's ListDataBase table and installs four site definitions. It stores 701, 702 and 703 in the
 * first list given to DBManager.saveWebsToDB and 700 in the second, which the home shows as its
 * tabs. picker finds the dialog by tag, rows lays out one of its lists, and sites reads the names
 * shown in rev_2. The tests pick a category or search by name, then choose a hidden site.
 */
package com.example.so.finalpicshow.mvp.ui.fragment;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.so.finalpicshow.MainActivity;
import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.Sites;
import com.example.so.finalpicshow.mvp.bean.ListDataBase;
import com.example.so.finalpicshow.mvp.model.WebManager;
import com.example.so.finalpicshow.mvp.model.db.DBManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

import static com.example.so.finalpicshow.TestUi.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The home's site picker: sites by category, by name, and a chosen hidden site as a new tab. */
@RunWith(RobolectricTestRunner.class)
public class SitePickerTest {

    private MainActivity home;

    private static String site(String id, String name) {
        // Every site points at port 1 on the loopback address, so no test depends on a real site's
        // pages.
        return "<url><id>" + id + "</id><webname>" + name + "</webname><albumurl>http://127.0.0.1:1</albumurl>"
                + "<homeurl>http://127.0.0.1:1/{1}/{0}</homeurl><homepager>1</homepager><label>L</label><labelid>l</labelid>"
                + "<elearticle>tag->li</elearticle><classname>x</classname></url>";
    }

    @Before
    public void setUp() throws Exception {
        // Clears stored site lists, so lists saved by another test don't decide the tabs.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.delete(ListDataBase.class));
        Sites.install(site("700", "美女甲站") + site("701", "漫画乙站") + site("702", "失效丙站") + site("703", "普通丁站"), "");
        // After 701 is chosen, getDisplayWebs gives [700, 701]. So the second list is the one
        // displayed, and the first holds the sites the picker can add.
        DBManager.saveWebsToDB(Arrays.asList(WebManager.getWebFromType("701"), WebManager.getWebFromType("702"),
                WebManager.getWebFromType("703")), Arrays.asList(WebManager.getWebFromType("700")));
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_sort);
        // Runs the posted fragment work so the "sort" dialog exists before a test looks it up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SortDialog picker() {
        // Looked up by the "sort" tag; this returns null once the dialog is dismissed.
        return (SortDialog) home.getSupportFragmentManager().findFragmentByTag("sort");
    }

    private RecyclerView rows(int id) {
        RecyclerView rows = (RecyclerView) picker().getView().findViewById(id);
        layout(rows);
        return rows;
    }

    private List<String> sites() {
        RecyclerView rows = rows(R.id.rev_2);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            names.add(((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.simple_string)).getText().toString());
        }
        return names;
    }

    @Test
    public void sitesAreListedByCategoryAndFoundByName() {
        // Category row 5 must list only 漫画乙站 and row 3 only 普通丁站.
        rows(R.id.rev_1).findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals("[漫画乙站]", sites().toString());
        rows(R.id.rev_1).findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("[普通丁站]", sites().toString());

        EditText keyword = (EditText) picker().getView().findViewById(R.id.et_keyword);
        keyword.setText("乙");
        // Enter on the keyword field filters the sites to names containing "乙".
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("[漫画乙站]", sites().toString());
    }

    @Test
    public void aChosenHiddenSiteBecomesTheCurrentTab() {
        EditText keyword = (EditText) picker().getView().findViewById(R.id.et_keyword);
        keyword.setText("乙");
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Choosing the hidden site must add it as a second tab, select it and close the picker.
        rows(R.id.rev_2).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = (TabLayout) home.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("漫画乙站", tabs.getTabAt(1).getText().toString());
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        // The display list now holds the original site, then the chosen one.
        assertEquals("[美女甲站, 漫画乙站]", names(WebManager.getDisplayWebs()));
        assertNull(picker());
    }

    private static String names(List<com.example.so.finalpicshow.mvp.bean.CusWeb> webs) {
        List<String> names = new ArrayList<>();
        for (com.example.so.finalpicshow.mvp.bean.CusWeb web : webs) {
            names.add(web.getWebname());
        }
        return names.toString();
    }
}
