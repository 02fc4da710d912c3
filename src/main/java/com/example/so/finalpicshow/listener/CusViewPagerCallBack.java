/*
 * Wraps a list of ReferImageUrl. It stores the caller's list itself rather than a copy, so later
 * changes to that list show through getLists.
 */
package com.example.so.finalpicshow.listener;

import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;

import java.util.ArrayList;

//当前的数据 然后传到viewPager处
public class CusViewPagerCallBack {
    private ArrayList<ReferImageUrl> lists;
    public CusViewPagerCallBack(ArrayList<ReferImageUrl> lists) {
        this.lists = lists;
    }

    public ArrayList<ReferImageUrl> getLists() {
        return lists;
    }
}
