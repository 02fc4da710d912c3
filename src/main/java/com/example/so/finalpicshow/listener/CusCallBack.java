/*
 * Carries a list of ReferImageUrl items together with an end flag.
 */
package com.example.so.finalpicshow.listener;

import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;

import java.util.ArrayList;

public class CusCallBack {
    private ArrayList<ReferImageUrl> lists;


    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    /**
     * This reads false unless the two-argument constructor or setEnd sets it; the one-argument
     * constructor leaves it at that default.
     */
    private boolean isEnd;

    public CusCallBack(ArrayList<ReferImageUrl> lists) {
        this.lists = lists;
    }

    public CusCallBack(ArrayList<ReferImageUrl> lists, boolean isEnd) {
        this.lists = lists;
        this.isEnd = isEnd;
    }

    public ArrayList<ReferImageUrl> getLists() {
        return lists;
    }
}
