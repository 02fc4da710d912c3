/*
 * Tests board search and pin browsing in HuaBanFragment inside MainActivity, with NetRequest's
 * static API_ROOT and IMAGE_ROOT pointed at a local PageServer. setUp serves JSON built by boards
 * and pins, searches through the toolbar's SearchView, and waits for 13 items. tearDown puts the
 * roots back from fields captured at construction, since the statics would otherwise leak into
 * later tests. view, boardList and pinList look the fragment up on each call. openBoard clicks the
 * first board's thumbnail and waits for its pin pane.
 */
package com.example.so.finalpicshow.mvp.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.example.so.finalpicshow.MainActivity;
import com.example.so.finalpicshow.PageServer;
import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;
import com.example.so.finalpicshow.mvp.model.net.api.NetRequest;
import com.example.so.finalpicshow.mvp.ui.activities.ShowPicDetail2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import static com.example.so.finalpicshow.TestUi.layout;
import static com.example.so.finalpicshow.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Huaban boards from the home's search, with the api and its image host on the test's own server. */
@RunWith(RobolectricTestRunner.class)
public class HuaBanTest {

    private PageServer server;
    private MainActivity home;
    /**
     * Field initializers run before setUp overwrites the statics, so these keep the values
     * tearDown restores.
     */
    private final String apiRoot = NetRequest.API_ROOT;
    private final String imageRoot = NetRequest.IMAGE_ROOT;

    /**
     * Builds {"pins":[...]} for ids from to to, both included, with a comma before all but the
     * first. Each pin has key "k" plus its id and size 100×300; pins(101, 104) gives four pins,
     * k101 to k104.
     */
    private static String pins(int from, int to) {
        StringBuilder json = new StringBuilder("{\"pins\":[");
        for (int i = from; i <= to; i++) {
            json.append(i > from ? "," : "").append("{\"pin_id\":").append(i).append(",\"raw_text\":\"pin").append(i)
                    .append("\",\"file\":{\"key\":\"k").append(i).append("\",\"width\":100,\"height\":300}}");
        }
        return json.append("]}").toString();
    }

    /**
     * Each board has pin_count 3 and a single preview pin keyed k1, so every board row reads
     * "(3张)".
     */
    private static String boards(int from, int to) {
        StringBuilder json = new StringBuilder("{\"boards\":[");
        for (int i = from; i <= to; i++) {
            json.append(i > from ? "," : "").append("{\"board_id\":").append(i).append(",\"title\":\"板").append(i)
                    .append("\",\"pin_count\":3,\"pins\":[{\"pin_id\":1,\"file\":{\"key\":\"k1\",\"width\":100,\"height\":100}}]}");
        }
        return json.append("]}").toString();
    }

    @Before
    public void setUp() throws Exception {
        server = new PageServer();
        NetRequest.API_ROOT = server.root() + "/";
        NetRequest.IMAGE_ROOT = server.root() + "/img/";
        // "猫" is sent as its UTF-8 percent encoding. The server matches the whole path and query,
        // so the app must send these parameters in this order. Page 1 gives 12 boards and page 2
        // gives 2.
        server.put("/search/boards/?q=%E7%8C%AB&page=1&per_page=20", boards(1, 12));
        server.put("/search/boards/?q=%E7%8C%AB&page=2&per_page=20", boards(13, 14));
        // The first pin request has no max; each later one passes the last pin id received (104,
        // then 106). The empty reply at 106 ends the paging.
        server.put("/boards/1/pins?limit=20", pins(101, 104));
        server.put("/boards/1/pins?max=104&limit=20", pins(105, 106));
        server.put("/boards/1/pins?max=106&limit=20", "{\"pins\":[]}");
        for (int i = 101; i <= 106; i++) {
            // Each body is "image N" at the key plus "_fw658" under IMAGE_ROOT; the download test
            // compares file lengths against these.
            server.put("/img/k" + i + "_fw658", "image " + i);
        }
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar);
        ((SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.search))).setQuery("猫", true);
        // The list is null-checked because the fragment or its view may not exist yet. 13 items
        // stand for the 12 boards of page 1, one item more than the boards.
        waitFor(() -> boardList() != null && boardList().getAdapter().getItemCount() == 13);
    }

    @After
    public void tearDown() {
        NetRequest.API_ROOT = apiRoot;
        NetRequest.IMAGE_ROOT = imageRoot;
        server.stop();
    }

    private View view(int id) {
        return home.getSupportFragmentManager().findFragmentById(R.id.huaban_container).getView().findViewById(id);
    }

    private RecyclerView boardList() {
        HuaBanFragment huaBan = (HuaBanFragment) home.getSupportFragmentManager().findFragmentById(R.id.huaban_container);
        return huaBan == null || huaBan.getView() == null ? null : (RecyclerView) view(R.id.show_list);
    }

    private RecyclerView pinList() {
        RecyclerView list = (RecyclerView) view(R.id.show_list_pic);
        layout(list);
        return list;
    }

    private void openBoard() throws Exception {
        layout(boardList());
        boardList().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumbnail_image).performClick();
        // 5 items for the 4 pins of the first page, again one more than the data.
        waitFor(() -> pinList().getAdapter().getItemCount() == 5);
    }

    @Test
    public void aSearchListsTheBoardsAndTheGridsEndAsksPage2() throws Exception {
        layout(boardList());
        // The title is the board's title followed by its pin_count.
        assertEquals("板1(3张)", ((TextView) boardList().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.beauty_text)).getText().toString());

        // Scrolling far past the end asks for page 2: 13 + 2 boards = 15.
        boardList().scrollBy(0, 100000);
        waitFor(() -> boardList().getAdapter().getItemCount() == 15);
        assertEquals(15, boardList().getAdapter().getItemCount());
    }

    @Test
    public void aBoardOpensItsPinsAndThePanesEndAsksMoreByTheLastPin() throws Exception {
        openBoard();
        assertEquals(View.VISIBLE, view(R.id.subview).getVisibility());
        // In the pane the count comes first, then "画板：" and the board title.
        assertEquals("(3张)画板：板1", ((TextView) view(R.id.boardtitle)).getText().toString());

        // The next page is asked for with max=104, the last pin id so far, and adds pins 105 and
        // 106: 5 + 2 = 7.
        pinList().scrollBy(0, 100000);
        waitFor(() -> pinList().getAdapter().getItemCount() == 7);
        assertTrue(server.requests.contains("/boards/1/pins?max=104&limit=20 null"));
        assertEquals(7, pinList().getAdapter().getItemCount());
    }

    @Test
    public void aPinOpensTheViewerOnTheBoardsPinsAndBackClosesThePane() throws Exception {
        openBoard();
        pinList().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbnail_image).performClick();

        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(ShowPicDetail2Activity.class.getName(), viewer.getComponent().getClassName());
        // genericposition is the clicked pin's index, 1.
        assertEquals(1, viewer.getIntExtra("genericposition", -1));
        ArrayList<ReferImageUrl> urls = viewer.getParcelableArrayListExtra("urls");
        // The viewer gets the four pins loaded so far; index 3 is pin 104, with the URL IMAGE_ROOT
        // + "k104_fw658".
        assertEquals(4, urls.size());
        assertEquals(server.root() + "/img/k104_fw658", urls.get(3).getImgUrl());

        // Back must hide the pin pane and show the board list's refreshLayout again.
        home.onBackPressed();
        waitFor(() -> view(R.id.subview).getVisibility() == View.GONE);
        assertEquals(View.GONE, view(R.id.subview).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void aQueuedBoardSavesItsPinsImages() throws Exception {
        layout(boardList());
        // A long click followed by the positive button queues the whole board for saving.
        boardList().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumbnail_image).performLongClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File dir = new File(Environment.getExternalStorageDirectory(), "a/huaban/板1");

        // Every body "image 101" to "image 106" is 9 bytes, so the wait ends once 6.jpg is fully
        // written. Six files match pins 101 to 106, fetched over all three pin requests.
        waitFor(() -> new File(dir, "6.jpg").length() == "image 106".length());
        assertEquals(6, dir.list().length);
        assertEquals("image 106".length(), new File(dir, "6.jpg").length());
    }
}
