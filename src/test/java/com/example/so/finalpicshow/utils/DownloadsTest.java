/*
 * Runs DownloadManager end to end under Robolectric against a local PageServer that serves a
 * two-page album and its three images, with a site rule installed under id 400. Each test builds a
 * ProgressBean for the album's first page with task(), hands it to the manager, and waits with
 * waitFor until the bean or the screen reaches the expected state. The tests then check the files
 * written to external storage, the progress reports, the manager's waiting, executing and
 * completed lists, the rows stored in Realm, and both pages of DownloadManagerActivity. Before
 * each test the Realm ProgressBean table is emptied, and after each test the manager is resumed,
 * because several tests stop it.
 */
package com.example.so.finalpicshow.utils;

import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.so.finalpicshow.PageServer;
import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.Sites;
import com.example.so.finalpicshow.mvp.bean.ProgressBean;
import com.example.so.finalpicshow.mvp.model.WebManager;
import com.example.so.finalpicshow.mvp.ui.activities.lastversion.DownloadManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import io.realm.Realm;

import static com.example.so.finalpicshow.TestUi.layout;
import static com.example.so.finalpicshow.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The download queue and its screen, downloading a two-page album of three images from the test's server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    /**
     * Each test gets a fresh server in setUp and stops it in tearDown, so root() differs from test
     * to test; urls built from it must be read after setUp.
     */
    private PageServer server;
    private final DownloadManager manager = DownloadManager.getInstance();

    @Before
    public void setUp() throws Exception {
        // Pages and images are registered by path, and the site rule is installed with the new
        // server's root, so the rule points at this test's server.
        server = new PageServer();
        Sites.install("<url><id>400</id><webname>下载站</webname><albumurl>ROOT</albumurl><homepager>1</homepager><labelid>x</labelid>"
                + "<elephtotolist>tag->div.pics img</elephtotolist><eleimgsrc>tag->img->attr->src</eleimgsrc>"
                + "<classname>locate->.->1->format->_{0}</classname></url>", server.root());
        // The album is split over two pages: the first lists images 1 and 2, the second image 3.
        // This is why a completed download expects three files.
        server.put("/album/1.html", "<div class=pics><img src=\"/i/1.jpg\"><img src=\"/i/2.jpg\"></div>");
        server.put("/album/1_2.html", "<div class=pics><img src=\"/i/3.jpg\"></div>");
        for (int i = 1; i <= 3; i++) {
            server.put("/i/" + i + ".jpg", "image " + i);
        }
        // Rows left by earlier tests would change the Realm assertions below, because some tests
        // expect the table to be empty or to lack a given url.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.delete(ProgressBean.class));
    }

    @After
    public void tearDown() {
        // This undoes the stopAll that several tests call, so a later test does not start with a
        // stopped manager.
        manager.resumeAll();
        server.stop();
    }

    private ProgressBean task(String title) {
        // "400" matches the <id> in the rule installed in setUp, so the task is parsed with that
        // rule. Every task built here uses the same url, which is also the key its progress
        // reports carry.
        return new ProgressBean(server.root() + "/album/1.html", title, WebManager.getWebFromType("400"));
    }


    private static List<String> titles(List<ProgressBean> tasks) {
        List<String> titles = new ArrayList<>();
        for (ProgressBean task : tasks) {
            titles.add(task.getTitle());
        }
        return titles;
    }

    @Test
    public void aQueuedAlbumIsSavedIntoItsFolderWithProgressByUrl() throws Exception {
        List<String> reports = Collections.synchronizedList(new ArrayList<>());
        // Each report is recorded as "url cur/total completed"; the list is synchronized because
        // the callback may arrive from a download thread.
        manager.setProgressInterface((key, bean) -> reports.add(key + " " + bean.getCurSize() + "/" + bean.getTotalSize() + " " + bean.isCompleted()));
        ProgressBean task = task("专辑一");

        manager.putTask(task);
        waitFor(task::isCompleted);
        // The listener is cleared so later tests do not append to this test's list.
        manager.setProgressInterface(null);

        // The expected folder is external storage, then "a", then the rule's webname, then the
        // task title.
        File dir = new File(Environment.getExternalStorageDirectory(), "a/下载站/专辑一");
        assertEquals("image 1", new String(java.nio.file.Files.readAllBytes(new File(dir, "1.jpg").toPath()), "UTF-8"));
        assertEquals("image 3", new String(java.nio.file.Files.readAllBytes(new File(dir, "3.jpg").toPath()), "UTF-8"));
        // Exactly three entries: one file per image and nothing else left in the folder.
        assertEquals(3, dir.list().length);
        String url = server.root() + "/album/1.html";
        // The first report already reads 1/3, so the test expects the total to be known from both
        // pages before the first image finishes. After one report per image comes a final report
        // with completed true.
        assertEquals("[" + url + " 1/3 false, " + url + " 2/3 false, " + url + " 3/3 false, " + url + " 3/3 true]", reports.toString());
        // Each entry of server.requests pairs a path with a second value. Here the test expects
        // the server root to come with the request for image 2.
        assertTrue(server.requests.contains("/i/2.jpg " + server.root()));
        assertTrue(titles(manager.getCompletedTask()).contains("专辑一"));
        // A finished task is expected to leave no stored row behind for its url.
        assertNull(Realm.getDefaultInstance().where(ProgressBean.class).equalTo("url", url).findFirst());
    }

    @Test
    public void stoppedTasksWaitUntilResumed() throws Exception {
        // Tasks queued while the manager is stopped must stay on the waiting list.
        manager.stopAll();
        ProgressBean task = task("专辑二");
        manager.putTask(task);
        // A short pause gives any download that wrongly started time to reach the server; zero
        // requests then shows that nothing was fetched.
        Thread.sleep(200);

        assertTrue(titles(manager.getWaitTask()).contains("专辑二"));
        assertEquals(0, server.requests.size());

        manager.resumeAll();
        waitFor(task::isCompleted);
        assertTrue(titles(manager.getCompletedTask()).contains("专辑二"));
    }

    @Test
    public void theScreenShowsARunningTasksProgressAndMovesItToFinished() throws Exception {
        // The test relies on the server holding back /i/3.jpg until this latch is released, which
        // keeps the task running at 2 of 3 while the screen is checked.
        CountDownLatch lastImage = new CountDownLatch(1);
        server.holds.put("/i/3.jpg", lastImage);
        ProgressBean task = task("专辑三");
        manager.putTask(task);
        waitFor(() -> task.getCurSize() == 2);

        // setup() takes the activity through create, start and resume, and idling the main looper
        // runs the work it posted, such as adapter updates.
        DownloadManagerActivity screen = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView unfinished = page(screen, 0);
        // The row is looked up in the manager's executing list, on the assumption that page 0
        // shows tasks in that order.
        int row = titles(manager.getExecutingTask()).indexOf("专辑三");
        View item = unfinished.findViewHolderForAdapterPosition(row).itemView;
        assertEquals("专辑三", ((TextView) item.findViewById(R.id.title)).getText().toString());
        // The subtitle shows progress as cur/total, here 2 of the 3 images.
        assertEquals("2/3", ((TextView) item.findViewById(R.id.subtitle)).getText().toString());

        lastImage.countDown();
        // Once the last image is released, the task should move from the unfinished page to the
        // finished page; waiting on the adapter avoids racing the download thread.
        waitFor(() -> titles(adapterTasks(page(screen, 1))).contains("专辑三"));
        assertTrue(titles(adapterTasks(page(screen, 1))).contains("专辑三"));
        assertTrue(!titles(adapterTasks(page(screen, 0))).contains("专辑三"));
    }

    @Test
    public void deletingASelectedTaskDropsItFromTheQueueAndRealm() throws Exception {
        manager.stopAll();
        manager.putTask(task("专辑四"));
        ActivityController<DownloadManagerActivity> controller = Robolectric.buildActivity(DownloadManagerActivity.class).setup();
        DownloadManagerActivity screen = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        // Edit mode is what makes the row checkboxes usable, and the main looper is idled so the
        // rows are redrawn before one is checked.
        screen.findViewById(R.id.layout_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView unfinished = page(screen, 0);
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out, so
        // the list is laid out first.
        layout(unfinished);
        int row = titles(adapterTasks(unfinished)).indexOf("专辑四");
        ((CheckBox) unfinished.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.checkbox)).setChecked(true);
        screen.findViewById(R.id.layout_delete).performClick();

        assertTrue(!titles(manager.getWaitTask()).contains("专辑四"));
        // setUp emptied the table and putTask stored the only row, so an empty table shows that
        // the delete also removed it from Realm.
        assertEquals(0, Realm.getDefaultInstance().where(ProgressBean.class).findAll().size());
        controller.destroy();
    }

    @Test
    public void aRowsCheckboxKeepsItsOwnSelectionWhenTheListShifts() throws Exception {
        manager.stopAll();
        ProgressBean first = task("专辑六");
        // Adding "?7" gives the second task its own url, so the two tasks do not collide as the
        // same entry.
        ProgressBean second = new ProgressBean(server.root() + "/album/1.html?7", "专辑七", WebManager.getWebFromType("400"));
        manager.putTask(first);
        manager.putTask(second);
        ActivityController<DownloadManagerActivity> controller = Robolectric.buildActivity(DownloadManagerActivity.class).setup();
        DownloadManagerActivity screen = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.layout_edit).performClick();
        RecyclerView unfinished = page(screen, 0);
        layout(unfinished);
        int row = titles(adapterTasks(unfinished)).indexOf("专辑七");
        ((CheckBox) unfinished.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.checkbox)).setChecked(true);

        // The first task is removed through the manager rather than the screen, which can move the
        // second task to a different row while it is still checked.
        manager.deleteSelect(Collections.singleton(first.getUrl()));
        screen.findViewById(R.id.layout_return).performClick();
        layout(unfinished);
        // The selection must still be exactly the second task's url, so it follows the task and
        // not its old row position.
        assertEquals(Collections.singleton(second.getUrl()), screen.SelectSet);
        controller.destroy();
    }

    @Test
    public void historyPutsStoredTasksBackIntoTheQueue() throws Exception {
        ProgressBean stored = task("专辑五");
        // The task is only stored in Realm and never queued, so only the history action can bring
        // it back.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.copyToRealm(stored));
        DownloadManagerActivity screen = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();

        screen.findViewById(R.id.layout_history).performClick();
        waitFor(stored::isCompleted);

        assertTrue(stored.isCompleted());
        assertTrue(titles(manager.getCompletedTask()).contains("专辑五"));
    }

    /**
     * This is an unchecked cast; it assumes each page's adapter is a BaseAdapter of ProgressBean.
     */
    private static List<ProgressBean> adapterTasks(RecyclerView list) {
        return ((com.example.so.dropview.adapter.BaseAdapter<ProgressBean>) list.getAdapter()).getList();
    }

    /** Page 0 lists the unfinished tasks, page 1 the finished ones; the pager adds them in that order. */
    private static RecyclerView page(DownloadManagerActivity screen, int index) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.fast_recview);
        return (RecyclerView) pager.getChildAt(index).findViewById(R.id.recyclerview);
    }
}
