/*
 * The model's getPicDir returns VedioListBean items, the presenter's returns nothing, and the
 * view's updateView takes a raw List.
 */
package com.example.so.finalpicshow.mvp.contract;

import com.example.so.finalpicshow.mvp.bean.VedioListBean;

import java.util.List;

public class VedioListContract {

    public interface View {
        void updateView(List adapter_data_list);
    }

    public interface Presenter {
        void getPicDir();
    }

    public interface Model {
        List<VedioListBean> getPicDir();
    }
}
