package com.example.so.finalpicshow.utils.comparator;

import com.example.so.finalpicshow.mvp.bean.GalleryBean;

import java.io.File;
import java.util.Comparator;

/**
 * Gallery folders, newest first by the file time of each folder's top image.
 */
public class TimeComparator implements Comparator<GalleryBean> {

    @Override
    public int compare(GalleryBean a, GalleryBean b) {
        // b comes first in Long.compare, which gives descending time. A missing file reports time
        // 0 and so sorts last.
        return Long.compare(new File(b.getTopImagePath()).lastModified(), new File(a.getTopImagePath()).lastModified());
    }
}
