/*
 * The presenter loads pictures by page and board id, or by parent path with a separate call for
 * more. None of these return a value, and the view receives lists through updateView with an
 * index.
 */
package com.example.so.finalpicshow.mvp.contract;

import com.example.so.finalpicshow.mvp.bean.PicDescription;

import java.util.List;

public class HuaBanContract {

    public interface View {
        void updateView(int index, List adapter_data_list);
    }

    public interface Presenter {
        void getList(int page, String boardId);
        void getBoard_Pic(String parentPath);
        void getBoard_Pic_more(String parentPath);
    }

    public interface Model {
        List<PicDescription> getPicDir();
    }
}
