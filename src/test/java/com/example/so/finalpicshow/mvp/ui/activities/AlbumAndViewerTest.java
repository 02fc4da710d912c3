/*
 * Opens MidDetailActivity, the album screen, and ShowPicDetail2Activity, the viewer, with intents
 * pointing at a PageServer. Two sites are installed: 300, whose pages are fetched directly, and
 * 301, marked webview, whose pages go through WebUtil's shared WebView. The album tests check that
 * later pages, found by the classname paging rule, are appended to the RecyclerView. The viewer
 * test presses bottom-bar children by index. Results reach the screen through RxBus events and the
 * main looper, so the tests idle the looper or call waitFor before each assertion.
 */
package com.example.so.finalpicshow.mvp.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.example.so.finalpicshow.PageServer;
import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.Sites;
import com.example.so.finalpicshow.listener.CusCallBack;
import com.example.so.finalpicshow.listener.CusViewPagerCallBack;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;
import com.example.so.finalpicshow.mvp.model.net.impl.WebUtil;
import com.example.so.finalpicshow.mvp.model.net.impl.WebUtilTest;
import com.example.so.finalpicshow.mvp.view.GestureImageView;
import com.example.so.finalpicshow.utils.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;

import static com.example.so.finalpicshow.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An album's screen and the full-screen viewer it opens. */
@RunWith(RobolectricTestRunner.class)
public class AlbumAndViewerTest {

    private PageServer server;

    @Before
    public void setUp() throws Exception {
        server = new PageServer();
        Sites.install("<url><id>300</id><webname>album</webname><albumurl>ROOT</albumurl><homepager>1</homepager>"
                + "<labelid>x</labelid><elephtotolist>tag->div.pics img</elephtotolist><eleimgsrc>tag->img->attr->src</eleimgsrc>"
                + "<classname>locate->.->1->format->_{0}</classname></url>"
                + "<url><id>301</id><webname>webview</webname><albumurl>ROOT</albumurl><homepager>1</homepager><webview>1</webview>"
                + "<labelid>x</labelid><elephtotolist>tag->div.pics img</elephtotolist><eleimgsrc>tag->img->attr->src</eleimgsrc>"
                + "<classname>locate->.->1->format->_{0}</classname></url>", server.root());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Every built image gets the Refer of /album/7.html and a URL under /i/ on the server.
     */
    private ArrayList<ReferImageUrl> images(String... names) {
        ArrayList<ReferImageUrl> list = new ArrayList<>();
        for (String name : names) {
            ReferImageUrl image = new ReferImageUrl();
            image.setImgUrl(server.root() + "/i/" + name);
            image.setRefer(server.root() + "/album/7.html");
            list.add(image);
        }
        return list;
    }


    @Test
    public void anAlbumAddsItsLaterPagesOnceWhenTheSiteRepeatsItsLastPage() throws Exception {
        // 7.html itself is not served, because its images 1.jpg and 2.jpg come in the intent.
        // 7_3.html repeats 7_2.html's images, and no 7_4.html exists.
        server.put("/album/7_2.html", "<div class=pics><img src=\"/i/3.jpg\"><img src=\"/i/4.jpg\"></div>");
        server.put("/album/7_3.html", "<div class=pics><img src=\"/i/3.jpg\"><img src=\"/i/4.jpg\"></div>");
        Intent intent = new Intent().putExtra("urls", images("1.jpg", "2.jpg")).putExtra("type", 300)
                .putExtra("title", "Seven").putExtra("Refer", server.root()).putExtra("url", server.root() + "/album/7.html");
        int[] relayed = {0};
        boolean[] ended = {false};
        // The subscriptions are made before the activity starts, so no event is missed. relayed
        // counts the images carried by CusViewPagerCallBack events.
        RxBus.getInstance().toObserverable(CusViewPagerCallBack.class).subscribe(page -> relayed[0] += page.getLists().size());
        // ended becomes true once any CusCallBack reports isEnd.
        RxBus.getInstance().toObserverable(CusCallBack.class).subscribe(page -> ended[0] |= page.isEnd());
        MidDetailActivity album = Robolectric.buildActivity(MidDetailActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) album.findViewById(R.id.album_list);

        // waitFor polls for up to ten seconds. The extra idle afterwards runs any adapter update
        // still queued on the main thread.
        waitFor(() -> ended[0]);
        shadowOf(Looper.getMainLooper()).idle();

        // Two images from the intent plus 3.jpg and 4.jpg, added once, make 4 items. The repeated
        // page 3 adds nothing.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(server.root() + "/i/4.jpg", ((MidDetailActivity.ImagesAdapter) list.getAdapter()).getList().get(3).getImgUrl());
        // Only the two new images are relayed, so the repeated page sent none.
        assertEquals(2, relayed[0]);
    }

    @Test
    public void aWebviewSitesAlbumLoadsItsPagesThroughTheWebView() throws Exception {
        server.put("/album/8.html", "<div class=pics><img src=\"/i/1.jpg\"><img src=\"/i/2.jpg\"></div>");
        server.put("/album/8_2.html", "<div class=pics><img src=\"/i/3.jpg\"></div>");
        // The third page holds no images, which ends the album without adding items.
        server.put("/album/8_3.html", "<html></html>");
        Intent intent = new Intent().putExtra("urls", new ArrayList<ReferImageUrl>()).putExtra("type", 301)
                .putExtra("title", "Eight").putExtra("Refer", server.root()).putExtra("url", server.root() + "/album/8.html");
        MidDetailActivity album = Robolectric.buildActivity(MidDetailActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) album.findViewById(R.id.album_list);
        // WebUtil is a singleton, so this is the same WebView the activity queued its pages on.
        ShadowWebView web = shadowOf(WebUtilTest.webView(WebUtil.getInstance()));

        // After the first page's two images arrive, the WebView has moved on to 8_2.html.
        showServedPage(web);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(server.root() + "/album/8_2.html", web.getLastLoadedUrl());
        showServedPage(web);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(server.root() + "/i/3.jpg", ((MidDetailActivity.ImagesAdapter) list.getAdapter()).getList().get(2).getImgUrl());
        assertEquals(server.root() + "/album/8_3.html", web.getLastLoadedUrl());
        showServedPage(web);
        // The empty 8_3.html page leaves the count at 3.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /**
     * Robolectric's WebView runs no script: the page it was asked to load is fetched from the
     * server and handed to the "local_obj" bridge, as the page's script does.
     */
    private static void showServedPage(ShadowWebView web) throws Exception {
        // The delimiter "\A" makes Scanner return the whole body as one token. Idling afterwards
        // runs the work the bridge posted.
        try (InputStream in = new URL(web.getLastLoadedUrl()).openStream()) {
            WebUtilTest.showSource(web, new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theViewerZoomsTurnsSwitchesModeSavesTheImageAndReturnsItsPosition() throws Exception {
        // b.jpg's body is the 4 bytes "JPEG", which is why the saved file must be 4 bytes long.
        server.put("/i/b.jpg", "JPEG");
        Intent intent = new Intent().putParcelableArrayListExtra("urls", images("a.jpg", "b.jpg", "c.jpg"))
                .putExtra("genericposition", 1).putExtra("Refer", server.root()).putExtra("title", "Seven");
        ActivityController<ShowPicDetail2Activity> controller = Robolectric.buildActivity(ShowPicDetail2Activity.class, intent).setup();
        ShowPicDetail2Activity viewer = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.photo_disp_horizontal);
        ViewGroup bar = (ViewGroup) viewer.findViewById(R.id.dummy_button);
        assertEquals(1, pager.getCurrentItem());

        GestureImageView image = (GestureImageView) ((ShowPicDetail2Activity.DetailPIcAdapter) pager.getAdapter()).getPrimaryItem().findViewById(R.id.image_large);
        // Child 5 shows a toast; with no image drawn yet, its text carries -1*-1.
        bar.getChildAt(5).performClick();
        assertEquals("分辨率：-1*-1", ShadowToast.getTextOfLatestToast());
        // A 40 by 20 bitmap gives the zoom and turn buttons something to transform.
        image.setImageDrawable(new BitmapDrawable(viewer.getResources(), Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)));
        float[] before = values(image.getImageMatrix());
        bar.getChildAt(0).performClick();
        float[] zoomed = values(image.getImageMatrix());
        bar.getChildAt(2).performClick();
        // Child 0 must change the image matrix, and child 2 must change it again.
        assertFalse(Arrays.equals(before, zoomed));
        assertFalse(Arrays.equals(zoomed, values(image.getImageMatrix())));

        // Child 3 downloads the current image, b.jpg, and saves it under directory "a" of external
        // storage. waitFor polls until exactly one .jpg file appears.
        bar.getChildAt(3).performClick();
        File dir = new File(Environment.getExternalStorageDirectory(), "a");
        waitFor(() -> dir.listFiles() != null && dir.listFiles((d, n) -> n.endsWith(".jpg")).length == 1);
        File[] saved = dir.listFiles((d, n) -> n.endsWith(".jpg"));
        assertEquals(1, saved.length);
        assertEquals(4, saved[0].length());
        // The server saw b.jpg requested together with the root passed as Refer.
        assertTrue(server.requests.contains("/i/b.jpg " + server.root()));

        // changview swaps the pager for the scalerv view, and the seek bar is set to the current
        // position, 1.
        viewer.findViewById(R.id.changview).performClick();
        assertEquals(View.GONE, pager.getVisibility());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.scalerv).getVisibility());
        assertEquals(1, ((SeekBar) viewer.findViewById(R.id.pro_pos)).getProgress());
        bar.getChildAt(4).performClick();
        assertEquals(View.VISIBLE, pager.getVisibility());

        // Going back finishes with result code 300 and returns the pager's current item as
        // "posit".
        viewer.onBackPressed();
        assertEquals(300, shadowOf(viewer).getResultCode());
        assertEquals(pager.getCurrentItem(), shadowOf(viewer).getResultIntent().getIntExtra("posit", -1));
    }

    /**
     * Copies the nine matrix values so two states can be compared with Arrays.equals.
     */
    private static float[] values(Matrix m) {
        float[] v = new float[9];
        m.getValues(v);
        return v;
    }
}
