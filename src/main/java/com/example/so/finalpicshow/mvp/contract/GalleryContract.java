/*
 * The model returns GalleryBean lists from getPicDir or getPicDirFromDB, while the presenter
 * methods of the same names return nothing. The view takes results through updateView with an
 * index.
 */
package com.example.so.finalpicshow.mvp.contract;

import com.example.so.finalpicshow.mvp.bean.GalleryBean;

import java.util.List;

public class GalleryContract {

    public interface View {
        void updateView(int index, List adapter_data_list);
    }

    public interface Presenter {
        void getPicDir();
        void getPicDirFromDB();
    }

    public interface Model {
        List<GalleryBean> getPicDir();
        List<GalleryBean> getPicDirFromDB();
    }
}
