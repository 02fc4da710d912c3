/*
 * Declares a fragment's MVP view, which exposes a Context and a refresh state and keeps a
 * PicDescription list it can replace, append to or return. Presenter and Model declare no methods.
 */
package com.example.so.finalpicshow.mvp.contract;

import android.content.Context;

import com.example.so.finalpicshow.mvp.bean.PicDescription;

import java.util.ArrayList;

public class CusFragmentContract {

    public interface View {
        Context getPContext();

        /**
         * Unlike addGenericAlbumses_list, this also takes a cursor and a request url with the
         * items.
         */
        void addHomeGenericAlbumses_list(ArrayList<PicDescription> list,String cursor,String requestUrl);

        void setRefreshing(boolean isRefresh);

        ArrayList<PicDescription> getGenericAlbumses_list();

        void setGenericAlbumses_list(ArrayList<PicDescription> mGenericAlbumses_list);

        void addGenericAlbumses_list(ArrayList<PicDescription> mGenericAlbumses_list);

    }

    public interface Presenter {
    }

    public interface Model {

    }
}
