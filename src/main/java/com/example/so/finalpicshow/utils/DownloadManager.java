package com.example.so.finalpicshow.utils;

import android.os.Environment;

import com.example.so.finalpicshow.MyApplication;
import com.example.so.finalpicshow.mvp.bean.ProgressBean;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;
import com.example.so.finalpicshow.mvp.bean.huaban.PinsMainEntity;
import com.example.so.finalpicshow.mvp.model.net.CusGet;
import com.example.so.finalpicshow.mvp.model.net.api.NetRequest;
import com.example.so.finalpicshow.mvp.model.net.api.huaban.HuaBanApi;
import com.example.so.finalpicshow.mvp.presenter.HuaBanPresenterImpl;
import com.example.so.finalpicshow.utils.okdownload.ReqProgressCallBack;
import com.example.so.finalpicshow.utils.okdownload.RequestManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.realm.Realm;

/**
 * The download queue. A queued album waits, runs on a small pool (its images resolved over every
 * album page by the site's rules and saved one by one into a/<site name>/<album title>/ with the
 * site root as Referer; a Huaban board's pins page by page into a/huaban/<board title>/) and ends
 * completed. Unfinished tasks are kept in Realm, so that history
 * can bring them back. Stopping holds the waiting tasks and sends the running ones back to wait at
 * the image they reached (curPosition).
 */
public class DownloadManager {

    public interface ProgressInterface {
        void onProgress(String key, ProgressBean progressBean);
    }

    /**
     * At most two albums run at once. The pool has the same size, so a scheduled task never waits
     * inside the executor.
     */
    private static final int RUNNING = 2;
    private static final String HUABAN_REFERER = "http://www.huaban.com";
    private static final DownloadManager INSTANCE = new DownloadManager();

    private final ExecutorService mPool = Executors.newFixedThreadPool(RUNNING);
    private final List<ProgressBean> waitTask = new ArrayList<>();
    private final List<ProgressBean> executingTask = new ArrayList<>();
    private final List<ProgressBean> completedTask = new ArrayList<>();
    private volatile boolean stop;
    private volatile ProgressInterface mProgressInterface;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void putTask(final ProgressBean task) {
        // Saved to Realm before it is queued, so history can bring back a task that never
        // finished.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.copyToRealm(task));
        synchronized (this) {
            waitTask.add(task);
        }
        schedule();
    }

    public synchronized List<ProgressBean> getWaitTask() {
        // Returns copies, so callers can iterate while workers change the lists.
        return new ArrayList<>(waitTask);
    }

    public synchronized List<ProgressBean> getExecutingTask() {
        return new ArrayList<>(executingTask);
    }

    public synchronized List<ProgressBean> getCompletedTask() {
        return new ArrayList<>(completedTask);
    }

    public boolean isStop() {
        return stop;
    }

    public void stopAll() {
        // Only raises the flag. Waiting tasks are held because schedule checks it, and running
        // tasks stop at their next image.
        stop = true;
    }

    public void resumeAll() {
        stop = false;
        // Also restarts tasks that stopAll sent back to the head of the queue.
        schedule();
    }

    /**
     * Drops the tasks of these urls, waiting, running or done; a running one stops at its next
     * image, and a waiting task takes its place.
     */
    public synchronized void deleteSelect(Set<String> urls) {
        for (List<ProgressBean> list : new List[]{waitTask, executingTask, completedTask}) {
            for (Iterator<ProgressBean> it = list.iterator(); it.hasNext(); ) {
                if (urls.contains(it.next().getUrl())) {
                    it.remove();
                }
            }
        }
        // Slots freed by removed running tasks are filled from the waiting list.
        schedule();
    }

    public void setProgressInterface(ProgressInterface progressInterface) {
        mProgressInterface = progressInterface;
    }

    /** Leaving the screen while stopped forgets the held tasks (history still has them) and unstops. */
    public synchronized void clearStateWhenExitUI() {
        // Only waiting tasks are dropped; running ones go on.
        waitTask.clear();
        stop = false;
    }

    private synchronized void schedule() {
        while (!stop && executingTask.size() < RUNNING && !waitTask.isEmpty()) {
            final ProgressBean task = waitTask.remove(0);
            executingTask.add(task);
            // The task runs on the pool, outside this lock, so downloads never hold it.
            mPool.execute(() -> run(task));
        }
    }

    private void run(ProgressBean task) {
        List<String> images = new ArrayList<>();
        String site;
        String referer;
        // The whole image list is resolved before the first download, so each run or resume
        // fetches every page again.
        if (task.ishuaban()) {
            boardImages(task.getBoardId(), images);
            site = "huaban";
            referer = HUABAN_REFERER;
        } else {
            for (ReferImageUrl image : new CusGet(Integer.parseInt(task.getWeb().getId()), task.getWeb())
                    .downLoad_pic_urls(task.getUrl())) {
                images.add(image.getImgUrl());
            }
            site = task.getWeb().getWebname();
            referer = task.getWeb().getAlbumurl();
        }
        // Site "s" and title "t" give a/s/t/ under external storage. Files are named by index, so
        // resuming at curPosition 3 writes 4.jpg next.
        File dir = new File(Environment.getExternalStorageDirectory(), "a/" + site + "/" + task.getTitle());
        task.setTotalSize(images.size());
        for (int i = task.getCurPosition(); i < images.size(); i++) {
            synchronized (this) {
                // A task removed by deleteSelect ends here and is never marked completed.
                if (!executingTask.contains(task)) {
                    return;
                }
                // A stopped task goes back to the head of the waiting list, so it resumes before
                // newer tasks.
                if (stop) {
                    executingTask.remove(task);
                    waitTask.add(0, task);
                    return;
                }
            }
            // The download is synchronous and outside the lock, so other calls do not wait on it.
            // Per-file progress is not used.
            RequestManager.getInstance(MyApplication.getInstance()).downLoadFileRef_syn(images.get(i),
                    (i + 1) + ".jpg", dir.getPath(), NO_CALLBACK, referer);
            // curPosition is the count of images done, which is also the index of the next image.
            task.setCurPosition(i + 1);
            task.setCurSize(i + 1);
            report(task);
        }
        task.setCompleted(true);
        synchronized (this) {
            // Moved to completed only if it is still running, so a task deleted meanwhile is not
            // added back.
            if (executingTask.remove(task)) {
                completedTask.add(task);
            }
        }
        // The Realm record is removed only once the task finishes, so history keeps only
        // unfinished tasks.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.where(ProgressBean.class)
                .equalTo("url", task.getUrl()).findAll().deleteAllFromRealm());
        report(task);
        // Fills the slot this task frees.
        schedule();
    }

    /** Every pin's full-size image, page after page: each next page starts after the last pin. */
    private static void boardImages(String boardId, List<String> images) {
        HuaBanApi api = NetRequest.searchAPI(HuaBanApi.class);
        // A null or empty first page gives no images.
        List<PinsMainEntity> pins = api.getBoardPic(boardId, HuaBanPresenterImpl.LIMIT).toBlocking().first().getPins();
        while (pins != null && !pins.isEmpty()) {
            for (PinsMainEntity pin : pins) {
                images.add(NetRequest.IMAGE_ROOT + pin.getFile().getKey() + "_fw658");
            }
            // The next page starts after the last pin's id. The loop ends at the first null or
            // empty page.
            pins = api.getBoardPic_more(boardId, pins.get(pins.size() - 1).getPin_id(), HuaBanPresenterImpl.LIMIT)
                    .toBlocking().first().getPins();
        }
    }

    private void report(ProgressBean task) {
        // Read once, so a concurrent set to null between the check and the call cannot fail.
        ProgressInterface progressInterface = mProgressInterface;
        if (progressInterface != null) {
            progressInterface.onProgress(task.getUrl(), task);
        }
    }

    private static final ReqProgressCallBack<File> NO_CALLBACK = new ReqProgressCallBack<File>() {
        @Override
        public void onProgress(long total, long current) {
        }

        @Override
        public void onReqSuccess(File result) {
        }

        @Override
        public void onReqFailed(String errorMsg) {
        }
    };
}
