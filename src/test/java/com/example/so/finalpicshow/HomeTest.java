/*
 * Runs MainActivity against a local PageServer with two sites written into the site XML, then
 * checks the home as a user sees it: the site tabs, the first site's home grid of label headers
 * and thumbnails, the label list with paging, search, the collect star, grey visited titles,
 * caching and the page drop menu. setUp clears the Realm tables and serves fixed pages before the
 * activity is built, so each test starts from the same data. Helpers find views inside the first
 * site's fragment and read row texts, and waitFor polls while background loads finish.
 */
package com.example.so.finalpicshow;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.so.dropview.source.DropMenu;
import com.example.so.finalpicshow.listener.DebugDisp;
import com.example.so.finalpicshow.mvp.bean.CollectBase;
import com.example.so.finalpicshow.mvp.bean.ListDataBase;
import com.example.so.finalpicshow.mvp.bean.StateDataBase;
import com.example.so.finalpicshow.mvp.ui.fragment.CusFragment;
import com.example.so.finalpicshow.utils.PrefUtils;
import com.example.so.finalpicshow.utils.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import static com.example.so.finalpicshow.TestUi.layout;
import static com.example.so.finalpicshow.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home: a tab per site, each site's home grid, label lists, search, collect, cache and the drop menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * A new server per test, stopped in tearDown, so each test binds its own port and its own page
     * map.
     */
    private PageServer server;
    /**
     * Kept so switchDebug can fetch the activity again after the debug switch rebuilds the home.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity home;

    /**
     * Builds a page in the shape site 600's selectors read: each title becomes a div.item whose
     * link and image carry the title, so "A1" gives a link to /album/A1.html with text A1 and a
     * thumbnail /t/A1.jpg.
     */
    private static String items(String... titles) {
        StringBuilder page = new StringBuilder("<html><body>");
        for (String title : titles) {
            page.append("<div class=item><a href=\"/album/").append(title).append(".html\">").append(title)
                    .append("</a><img src=\"/t/").append(title).append(".jpg\"></div>");
        }
        return page.append("</body></html>").toString();
    }

    @Before
    public void setUp() throws Exception {
        server = new PageServer();
        // Empties these three tables so rows stored by an earlier test cannot show up in this one.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            realm.delete(ListDataBase.class);
            realm.delete(CollectBase.class);
            realm.delete(StateDataBase.class);
        });
        // Site 600's homeurl fills {1} with a label id and {0} with a page, as the served paths
        // show: label L1 has id a, so its first page is /list/a/1.html. &amp; is the XML escape
        // for the & between the search parameters, and Sites.install swaps ROOT for the server's
        // address before writing the file.
        Sites.install("<url><id>600</id><webname>站点甲</webname><albumurl>ROOT</albumurl><charset>utf-8</charset>"
                + "<homeurl>ROOT/list/{1}/{0}.html</homeurl><searchurl>ROOT/search?p={0}&amp;q={1}</searchurl>"
                + "<homepager>1</homepager><label>L1;L2</label><labelid>a;b</labelid>"
                + "<elearticle>tag->div.item</elearticle><eleurl>tag->a->attr->href</eleurl><eletitle>tag->a->text</eletitle>"
                + "<elethumbnail>tag->img->attr->src</elethumbnail><elephtotolist>tag->div.pics img</elephtotolist>"
                + "<eleimgsrc>tag->img->attr->src</eleimgsrc><classname>locate->.->1->format->_{0}</classname></url>"
                + "<url><id>601</id><webname>站点乙</webname><albumurl>ROOT</albumurl><homeurl>ROOT/other/{1}/{0}.html</homeurl>"
                + "<homepager>1</homepager><label>X</label><labelid>x</labelid><elearticle>tag->div.item</elearticle>"
                + "<eleurl>tag->a->attr->href</eleurl><eletitle>tag->a->text</eletitle><elethumbnail>tag->img->attr->src</elethumbnail>"
                + "<classname>locate->.->1->format->_{0}</classname></url>", server.root());
        // Label a has twelve titles on page 1, two on page 2 and P3 alone on page 3, which only
        // the page menu test reaches; label b has just B1 and B2.
        server.put("/list/a/1.html", items("A1", "A2", "A3", "A4", "A5", "A6", "A7", "A8", "A9", "A10", "A11", "A12"));
        server.put("/list/a/2.html", items("A13", "A14"));
        server.put("/list/a/3.html", items("P3"));
        server.put("/list/b/1.html", items("B1", "B2"));
        // Built last, once the site file and pages are in place, since the grid starts loading
        // right after setup.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = controller.get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CusFragment site() {
        // Index 0 of the support fragment manager is taken as the first site's page, site 600.
        return (CusFragment) home.getSupportFragmentManager().getFragments().get(0);
    }

    private View view(int id) {
        return site().getView().findViewById(id);
    }

    private RecyclerView list() {
        // Laid out before returning so the holders of visible rows exist for
        // findViewHolderForAdapterPosition.
        RecyclerView list = (RecyclerView) view(R.id.fast_recview);
        layout(list);
        return list;
    }

    /**
     * Reads the text with the given id from each bound row; rows left unbound after layout, and
     * rows without that id, such as grid headers when asking for R.id.text, are skipped, so the
     * result can be shorter than the item count.
     */
    private static List<String> titles(RecyclerView list, int id) {
        layout(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView.findViewById(id) != null) {
                titles.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
            }
        }
        return titles;
    }

    private void openLabelList() throws Exception {
        RecyclerView grid = (RecyclerView) view(R.id.homeContent);
        // Fourteen items are two labels of one header and six thumbnails each, so headers sit at
        // positions 0 and 7; the loop checks both rather than assume which label comes first.
        waitFor(() -> grid.getAdapter().getItemCount() == 14);
        layout(grid);
        for (int i = 0; i < 14; i += 7) {
            View header = grid.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) header.findViewById(R.id.title)).getText().toString().equals("L1")) {
                header.performClick();
            }
        }
        // The label list is ready once its adapter reports thirteen items; waitFor polls until
        // then.
        waitFor(() -> list().getAdapter().getItemCount() == 13);
    }

    private void speedDial(String action) {
        // Child 1 of the speed dial opens it and child 0 holds its actions as TextViews; an action
        // not found fails the test with its name.
        ViewGroup fab = (ViewGroup) view(R.id.fab2);
        fab.getChildAt(1).performClick();
        ViewGroup items = (ViewGroup) fab.getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i)).getText().toString().equals(action)) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(action);
    }

    /**
     * Depth-first search for the first EditText, used to reach the search dialog's input; null
     * when the tree holds none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void everyDisplayedSiteHasATabNamedByItsWebname() {
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("站点甲", tabs.getTabAt(0).getText().toString());
        assertEquals("站点乙", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void theHomeGridShowsEachLabelWithSixThumbnails() throws Exception {
        RecyclerView grid = (RecyclerView) view(R.id.homeContent);
        waitFor(() -> grid.getAdapter().getItemCount() == 14);
        // Thumbnail texts come six per label in header order, so a header's index times six finds
        // its thumbnails.
        List<String> texts = titles(grid, R.id.text);
        List<String> headers = titles(grid, R.id.title);

        assertTrue(headers.contains("L1") && headers.contains("L2"));
        int l1 = headers.indexOf("L1");
        assertEquals("[A1, A2, A3, A4, A5, A6]", texts.subList(l1 * 6, l1 * 6 + 6).toString());
        int l2 = headers.indexOf("L2");
        // Label b serves only two titles; the grid still shows six tiles, and the four without an
        // item of their own repeat B1.
        assertEquals("[B1, B2, B1, B1, B1, B1]", texts.subList(l2 * 6, l2 * 6 + 6).toString());
    }

    @Test
    public void aHeaderOpensItsLabelListAndTheListsEndLoadsTheNextPage() throws Exception {
        openLabelList();
        assertEquals(View.GONE, view(R.id.homeContent).getVisibility());
        assertEquals("[A1, A2, A3]", titles(list(), R.id.pic_title).subList(0, 3).toString());

        // Scrolling to the end loads page 2, so A13 and A14 follow A12 in the same list.
        list().scrollBy(0, 100000);
        waitFor(() -> titles(list(), R.id.pic_title).contains("A14"));
        assertEquals("[A12, A13, A14]", titles(list(), R.id.pic_title).subList(titles(list(), R.id.pic_title).indexOf("A12"), titles(list(), R.id.pic_title).indexOf("A12") + 3).toString());
    }

    @Test
    public void aLabelListWithNoSavedPageStartsAtPage1() throws Exception {
        // 600pager is keyed by the site id; a null saved page must fall back to page 1.
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "600pager", null);
        openLabelList();
        assertEquals("[A1, A2, A3]", titles(list(), R.id.pic_title).subList(0, 3).toString());
    }

    private void search(String word) {
        speedDial("搜索");
        // The search dialog is the support AlertDialog, hence the android.support.v7 cast; its
        // input is found by walking the window's views.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(word);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void searchShowsTheSearchPagesItemsAndAnUnservedSearchAnEmptyList() throws Exception {
        // PageServer matches the raw query, so the key holds the search word as percent-encoded
        // UTF-8.
        server.put("/search?p=1&q=%E7%8C%AB", items("S1"));
        openLabelList();

        // No page is served for this word, so the 404 must leave an empty list, and scrolling that
        // empty list must keep it empty.
        search("狗");
        RecyclerView shown = (RecyclerView) view(R.id.fast_recview);
        waitFor(() -> shown.getAdapter().getItemCount() == 0);
        shown.scrollBy(0, 300);
        assertEquals("[]", titles(list(), R.id.pic_title).toString());

        search("猫");
        waitFor(() -> titles(list(), R.id.pic_title).contains("S1"));
        assertEquals("[S1]", titles(list(), R.id.pic_title).toString());
        // onRefresh leaves the search result and shows the label list from page 1 again.
        site().onRefresh();
        assertEquals("[A1, A2, A3]", titles(list(), R.id.pic_title).subList(0, 3).toString());
    }

    /** The menu's 调试 switch; the home builds its tabs again. */
    private void switchDebug() {
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_debug, 0);
        // Idling the main looper lets the rebuild run; home is then read again from the
        // controller.
        shadowOf(Looper.getMainLooper()).idle();
        home = controller.get();
    }

    @Test
    public void theDebugSwitchFillsTheDebugPanelWithTheNextLoadAndOffStopsTheLines() throws Exception {
        switchDebug();
        // The debug panel is child 3 of the drop menu's container; it fills from the load the
        // switch triggers.
        RecyclerView panel = (RecyclerView) ((ViewGroup) view(R.id.dropDownMenu).findViewById(R.id.mdropdownid)).getChildAt(3);
        waitFor(() -> panel.getAdapter().getItemCount() > 0);
        assertTrue(panel.getAdapter().getItemCount() > 0);

        switchDebug();
        // After the second switch turns debug off, no DebugDisp event may be posted while a label
        // list loads; the counter is an array so the lambda can change it.
        int[] lines = {0};
        RxBus.getInstance().toObserverable(DebugDisp.class).subscribe(line -> lines[0]++);
        openLabelList();
        assertEquals(0, lines[0]);
    }

    @Test
    public void aStarCollectsAndUncollectsAndTheCollectActionListsIt() throws Exception {
        openLabelList();
        // Row 1 holds A2; its pic_nums view acts as the star.
        View star = list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.pic_nums);

        star.performClick();
        // A collected item is stored by its full album url, the server root plus /album/A2.html.
        assertEquals(1, Realm.getDefaultInstance().where(CollectBase.class).equalTo("url", server.root() + "/album/A2.html").findAll().size());
        star.performClick();
        assertEquals(0, Realm.getDefaultInstance().where(CollectBase.class).findAll().size());
        // The third click collects A2 again, so the 收藏 action lists it alone.
        star.performClick();

        speedDial("收藏");
        assertEquals("[A2]", titles(list(), R.id.pic_title).toString());
    }

    @Test
    public void aVisitedTitleTurnsGrey() throws Exception {
        openLabelList();
        // Opening row 2 marks it visited; the wait covers the background update, and row 3 must
        // keep the white of an unvisited title.
        list().findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> ((TextView) list().findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.pic_title)).getCurrentTextColor() == Color.GRAY);

        assertEquals(Color.GRAY, ((TextView) list().findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.pic_title)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) list().findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.pic_title)).getCurrentTextColor());
    }

    @Test
    public void theCacheActionFillsARowsProgressBar() throws Exception {
        // A1's album page has two images under div.pics, which site 600 reads as its photo list,
        // so the first row's bar should end at 2 of 2.
        server.put("/album/A1.html", "<div class=pics><img src=\"/i/1.jpg\"><img src=\"/i/2.jpg\"></div>");
        server.put("/i/1.jpg", "one");
        server.put("/i/2.jpg", "two");
        openLabelList();

        speedDial("缓存");
        waitFor(() -> ((ProgressBar) list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.progressBar)).getProgress() == 2);
        // Stopping after both images are done leaves the bar visible at its final count.
        speedDial("停止缓存");

        ProgressBar bar = (ProgressBar) list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(2, bar.getMax());
        assertEquals(2, bar.getProgress());
    }

    @Test
    public void thePageMenuLoadsTheChosenPageAndBackReturnsHome() throws Exception {
        openLabelList();
        // Child 0 of the menu holds its tabs; clicking the first opens the page list in child 0 of
        // the mdropdownid container, where position 2 is page 3, served as P3 alone.
        DropMenu menu = (DropMenu) view(R.id.dropDownMenu);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(0).performClick();
        RecyclerView pages = (RecyclerView) ((ViewGroup) menu.findViewById(R.id.mdropdownid)).getChildAt(0);
        layout(pages);
        pages.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> titles(list(), R.id.pic_title).get(0).equals("P3"));
        assertEquals("[P3]", titles(list(), R.id.pic_title).toString());

        // Back from a label list shows the home grid again and hides the list's swiperefresh.
        home.onBackPressed();
        assertEquals(View.VISIBLE, view(R.id.homeContent).getVisibility());
        assertEquals(View.GONE, view(R.id.swiperefresh).getVisibility());
    }
}
