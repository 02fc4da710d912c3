/*
 * Checks the local gallery screen against image files written under the external storage's a/
 * directory. The image helper writes a small file with a chosen modification time, the test starts
 * GalleryActivity, waits for its scan to fill the list, and reads row titles through folders. It
 * checks that folders come newest first with a per-folder count, and that a decoded tall cover
 * still leaves the row's title inside the list. It checks that a click opens
 * ShowPicDetail2Activity with Constant.ListIntent in number order. Last, deleting every .jpg must
 * empty both Realm's GalleryBean table and the list on the next launch.
 */
package com.example.so.finalpicshow.mvp.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.so.finalpicshow.Constant;
import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.mvp.bean.GalleryBean;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import static com.example.so.finalpicshow.TestUi.layout;
import static com.example.so.finalpicshow.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The local gallery of the downloads under a/. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Writes the path's own UTF-8 bytes, so each file is non-empty but is not a real image. It
     * creates the nested site and album folders first because they don't exist on fresh storage.
     * setLastModified is asserted because the ordering checks rest on these millisecond times.
     */
    private static void image(String path, long time) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "a/" + path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(path.getBytes("UTF-8"));
        }
        assertTrue(file.setLastModified(time));
    }

    /**
     * Lays the list out first, because findViewHolderForAdapterPosition returns null for rows that
     * were never laid out.
     */
    private static List<String> folders(RecyclerView list) {
        layout(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.beauty_text)).getText().toString());
        }
        return names;
    }

    @Test
    public void theGalleryListsTheFoldersNewestFirstAndOpensOneInNumberOrder() throws Exception {
        // 10.jpg has the newest time in its folder, yet the viewer must get it last (1, 2, 10).
        // That order follows the number in the name, not the time, and not string order, which
        // would put "10" before "2".
        image("站甲/旧专辑/10.jpg", 3_000_000L);
        image("站甲/旧专辑/2.jpg", 2_000_000L);
        image("站甲/旧专辑/1.jpg", 1_000_000L);
        // At 9_000_000 this folder is newer than every file of the other, so its row is expected
        // at position 0.
        image("站乙/新专辑/1.jpg", 9_000_000L);
        File cover = new File(Environment.getExternalStorageDirectory(), "a/站乙/新专辑/1.jpg");
        // Replaces the text with a real 300×2000 JPEG, so the cover check below works on a
        // decodable, very tall bitmap.
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(300, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A .txt file beside the cover; the expected "(1张)" for this folder shows that only the
        // .jpg is counted.
        image("站乙/新专辑/note.txt", 9_000_000L);

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        RecyclerView list = (RecyclerView) gallery.findViewById(R.id.gallery_list);
        // Waits until both folders are listed, since the scan's result reaches the adapter later
        // than setup() returns.
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("[新专辑(1张), 旧专辑(3张)]", folders(list).toString());
        // A decoded cover keeps its row short: the folder's name stays in the window's list.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        ImageView coverView = (ImageView) row.findViewById(R.id.thumbnail_image);
        waitFor(() -> coverView.getDrawable() != null);
        // Runs main-looper tasks that were posted after the drawable was set, so the row's layout
        // reflects the decoded cover before positions are compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(coverView.getDrawable());
        // The row's top plus the title's bottom within the row gives the title's bottom inside the
        // list; it must not pass the list's height.
        assertTrue(row.getTop() + row.findViewById(R.id.beauty_text).getBottom() <= list.getHeight());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // getNextStartedActivity consumes the intent that the click recorded.
        Intent viewer = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ShowPicDetail2Activity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getBooleanExtra("fromSD", false));
        List<String> names = new ArrayList<>();
        // The image list is read from the static Constant.ListIntent, which the click fills,
        // rather than from the intent's extras.
        for (ReferImageUrl image : Constant.ListIntent) {
            names.add(new File(image.getImgUrl()).getName());
        }
        assertEquals("[1.jpg, 2.jpg, 10.jpg]", names.toString());

        // With no .jpg left, the next scan stores and shows no folders.
        for (String path : new String[]{"站甲/旧专辑/10.jpg", "站甲/旧专辑/2.jpg", "站甲/旧专辑/1.jpg", "站乙/新专辑/1.jpg"}) {
            // Each delete is asserted, so a file left behind can't quietly keep a folder alive.
            assertTrue(new File(Environment.getExternalStorageDirectory(), "a/" + path).delete());
        }
        GalleryActivity emptied = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // Waits on the stored table rather than the adapter, because the adapter also reads 0
        // before the new scan finishes.
        waitFor(() -> Realm.getDefaultInstance().where(GalleryBean.class).findAll().size() == 0);
        // Drains the looper so the list update posted after storing has run before the count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) emptied.findViewById(R.id.gallery_list)).getAdapter().getItemCount());
    }
}
