/*
 * Runs the manga chapter screen and the video screen against a local PageServer. setUp installs
 * three site definitions with Sites.install, and each test puts HTML at paths on the server. The
 * activity is started with the page URL and the site id in the "type" extra, and the test waits
 * for the fetched rows. Site 500 pages through an a.next link and reads a description; 502 has no
 * description and pages by a format rule; 501 lists video links. tearDown stops the server after
 * each test.
 */
package com.example.so.finalpicshow.mvp.ui.activities.lastversion;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.so.finalpicshow.PageServer;
import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.Sites;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;
import com.example.so.finalpicshow.mvp.ui.activities.OriginPlayerActivity;
import com.example.so.finalpicshow.mvp.ui.activities.ShowPicDetail2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static com.example.so.finalpicshow.TestUi.waitFor;
import static com.example.so.finalpicshow.TestUi.layout;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A manga site's chapter screen and a video site's screen and player, against the test's own server. */
@RunWith(RobolectricTestRunner.class)
public class MangaAndVideoTest {

    /**
     * A new server is made per test in setUp and stopped in tearDown, so pages put by one test
     * don't reach another.
     */
    private PageServer server;

    @Before
    public void setUp() throws Exception {
        server = new PageServer();
        // The ids 500, 502 and 501 must match the "type" extras the tests send. The selector
        // chains match the markup the tests serve: ul.chapters li, div.desc, a.next, div.pics img
        // and div.links a.
        Sites.install("<url><id>500</id><webname>漫画</webname><media>manhua</media><albumurl>ROOT</albumurl><homepager>1</homepager>"
                + "<labelid>x</labelid><elearticle_sub>tag->ul.chapters li</elearticle_sub><eleurl_sub>tag->a->attr->href</eleurl_sub>"
                + "<eletitle_sub>tag->a->text</eletitle_sub><description>tag->div.desc</description>"
                + "<nextpager_sub>tag->a.next->attr->href</nextpager_sub><elephtotolist>tag->div.pics img</elephtotolist>"
                + "<eleimgsrc>tag->img->attr->src</eleimgsrc><classname>locate->.->1->format->_{0}</classname></url>"
                + "<url><id>502</id><webname>漫画二</webname><media>manhua</media><albumurl>ROOT</albumurl><homepager>1</homepager>"
                + "<labelid>x</labelid><elearticle_sub>tag->ul.chapters li</elearticle_sub><eleurl_sub>tag->a->attr->href</eleurl_sub>"
                + "<eletitle_sub>tag->a->text</eletitle_sub><nextpager_sub>format->?p=2</nextpager_sub><classname>x</classname></url>"
                + "<url><id>501</id><webname>视频</webname><media>video</media><albumurl>ROOT</albumurl><homepager>1</homepager>"
                + "<labelid>x</labelid><elephtotolist>tag->div.links a</elephtotolist><eleimgsrc>tag->a->attr->href</eleimgsrc>"
                + "<classname>locate->.->1->format->_{0}</classname></url>", server.root());
    }

    @After
    public void tearDown() {
        server.stop();
    }



    @Test
    public void theChapterScreenListsPagesOfChaptersAndOpensAChaptersImages() throws Exception {
        // Page one has two chapters and an a.next link to page two. Its description holds a <b>
        // tag, so the assertion below checks that the text comes out without markup.
        server.put("/m/1.html", "<div class=desc>A <b>long</b> story</div><ul class=chapters><li><a href=\"/c/1.html\">第1话</a></li>"
                + "<li><a href=\"/c/2.html\">第2话</a></li></ul><a class=next href=\"/m/1_p2.html\">下一页</a>");
        // Page two adds one chapter, so appending it to page one's rows gives 3.
        server.put("/m/1_p2.html", "<div class=desc>A long story</div><ul class=chapters><li><a href=\"/c/3.html\">第3话</a></li></ul>");
        // Only chapter 1's page is served, and row 0 is the row clicked below; c1b.jpg is its
        // second image.
        server.put("/c/1.html", "<div class=pics><img src=\"/i/c1a.jpg\"><img src=\"/i/c1b.jpg\"></div>");
        Intent intent = new Intent().putExtra("url", server.root() + "/m/1.html").putExtra("type", 500)
                .putExtra("title", "Work").putExtra("thumbnail", server.root() + "/cover.jpg");
        ManhuaChapterActivity screen = Robolectric.buildActivity(ManhuaChapterActivity.class, intent).setup().get();
        RecyclerView chapters = (RecyclerView) screen.findViewById(R.id.chapter_list);

        // 2 rows here means only page one is shown until next_page is clicked.
        waitFor(() -> chapters.getAdapter().getItemCount() == 2);
        // trim allows for whitespace around the extracted text.
        assertEquals("A long story", ((TextView) screen.findViewById(R.id.description)).getText().toString().trim());

        screen.findViewById(R.id.next_page).performClick();
        // 3 = 2 from page one + 1 from page two, so the next page is appended, not swapped in.
        waitFor(() -> chapters.getAdapter().getItemCount() == 3);
        assertEquals("第3话", ((ManhuaChapterActivity.ChapterAdapter) chapters.getAdapter()).getList().get(2).getTitle());

        layout(chapters);
        chapters.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The chapter's images are fetched before the viewer starts, so the test polls with peek,
        // which leaves the intent for getNextStartedActivity to take.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowPicDetail2Activity.class.getName(), viewer.getComponent().getClassName());
        ArrayList<ReferImageUrl> images = viewer.getParcelableArrayListExtra("urls");
        // The page's src is the relative "/i/c1b.jpg"; the viewer must get it resolved against the
        // server root.
        assertEquals(server.root() + "/i/c1b.jpg", images.get(1).getImgUrl());
        assertEquals("第1话", viewer.getStringExtra("title"));
    }

    @Test
    public void aChapterListWithoutDescriptionPagesByItsFormatRule() throws Exception {
        // Page one has no a.next link. Site 502's rule "format->?p=2" adds the query to the page
        // URL, which is why page two is served at "/n/1.html?p=2".
        server.put("/n/1.html", "<ul class=chapters><li><a href=\"/c/1.html\">第1话</a></li><li><a href=\"/c/2.html\">第2话</a></li></ul>");
        server.put("/n/1.html?p=2", "<ul class=chapters><li><a href=\"/c/3.html\">第3话</a></li></ul>");
        Intent intent = new Intent().putExtra("url", server.root() + "/n/1.html").putExtra("type", 502)
                .putExtra("title", "Work").putExtra("thumbnail", server.root() + "/cover.jpg");
        ManhuaChapterActivity screen = Robolectric.buildActivity(ManhuaChapterActivity.class, intent).setup().get();
        RecyclerView chapters = (RecyclerView) screen.findViewById(R.id.chapter_list);

        waitFor(() -> chapters.getAdapter().getItemCount() == 2);
        assertEquals(2, chapters.getAdapter().getItemCount());
        screen.findViewById(R.id.next_page).performClick();
        waitFor(() -> chapters.getAdapter().getItemCount() == 3);
        assertEquals("第3话", ((ManhuaChapterActivity.ChapterAdapter) chapters.getAdapter()).getList().get(2).getTitle());
    }

    @Test
    public void theVideoScreenListsTheLinksAndTheChosenOnePlays() throws Exception {
        // Two links; row 1 ("/v/b.mp4") is the one clicked.
        server.put("/v/1.html", "<div class=links><a href=\"/v/a.mp4\">a</a><a href=\"/v/b.mp4\">b</a></div>");
        Intent intent = new Intent().putExtra("url", server.root() + "/v/1.html").putExtra("type", 501);
        VideoDetaiActivity screen = Robolectric.buildActivity(VideoDetaiActivity.class, intent).setup().get();
        RecyclerView links = (RecyclerView) screen.findViewById(R.id.video_list);

        waitFor(() -> links.getAdapter().getItemCount() == 2);
        layout(links);
        links.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        // The "path" extra carries the link as an absolute URL on the server.
        assertEquals(server.root() + "/v/b.mp4", play.getStringExtra("path"));

        // Starts the player from the very intent the screen produced, so the hand-off is checked
        // end to end.
        OriginPlayerActivity player = Robolectric.buildActivity(OriginPlayerActivity.class, play).setup().get();
        // The player is expected to put its VideoView as the first child of the content frame. The
        // shadow records the URI given to it, which is what the assertion compares.
        VideoView video = (VideoView) ((android.view.ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(server.root() + "/v/b.mp4", shadowOf(video).getVideoURIString());
    }
}
