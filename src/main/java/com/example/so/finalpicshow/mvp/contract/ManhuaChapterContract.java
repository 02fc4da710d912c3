/*
 * The presenter gets a chapter list from a parent path, follows next-page urls and opens a chapter
 * by url and index. The view receives each list with its index and page.
 */
package com.example.so.finalpicshow.mvp.contract;

import com.example.so.finalpicshow.mvp.bean.PicDescription;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;

import java.util.List;

public class ManhuaChapterContract {

    public interface View {
        void updateView(int index, List adapter_data_list, int page);
    }

    public interface Presenter {
        void getChapterList(String parentPath);
        void getNextPage_ChapterList(String next_url);
        void openChapter(String url, int index);
    }

    public interface Model {
        void getChapterList();
        /**
         * Both parse methods take raw HTML text; one yields ReferImageUrl items and the other
         * PicDescription items.
         */
        List<ReferImageUrl> parsePicPage(String html);
        List<PicDescription> parsePage(String html);
    }
}
