/*
 * ViewPager adapter that serves pages from a caller-supplied fragment list. Its tab titles come
 * from the web names in a parallel CusWeb list, looked up by the same index. Because
 * getItemPosition always reports POSITION_NONE, every notifyDataSetChanged destroys and rebuilds
 * all pages; recreateItems relies on this to swap in new lists.
 */
package com.example.so.finalpicshow.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.example.so.finalpicshow.mvp.bean.CusWeb;

import java.util.ArrayList;
import java.util.List;

public class CusMainPagerAdapter extends FragmentStatePagerAdapter {

    public List<CusWeb> webs = new ArrayList<>();
    public ArrayList<Fragment> fragments;
    private Fragment mCurrentPrimaryItem;
    private FragmentTransaction mCurTransaction;
    private FragmentManager fm;

    /**
     * The fragments list is held by reference, while webs is copied into this adapter's own list.
     */
    public CusMainPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<CusWeb> webs) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
        this.webs.clear();
        this.webs.addAll(webs);
    }

    /**
     * Returns null only for an empty list; an out-of-range index on a non-empty list throws.
     */
    public Fragment getCurFragment(int i) {
        if (fragments.size() > 0) {
            return fragments.get(i);
        } else
            return null;
    }

    public void recreateItems(ArrayList<Fragment> cusFragments, List<CusWeb> webs) {
        long initial = System.currentTimeMillis();
        fragments = cusFragments;
        this.webs.clear();
        this.webs.addAll(webs);
        // first measures the list swap alone, and second also includes the page rebuild triggered
        // by notifyDataSetChanged.
        long first = System.currentTimeMillis() - initial;

        notifyDataSetChanged();
        long second = System.currentTimeMillis() - initial;
        Log.i("timeof", "saveData: " + initial + ":" + first + "::" + second + ":");

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages.
        return (fragments != null) ? fragments.size() : 0;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return webs.get(position).getWebname();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Replaces only the title source; fragments stay as they are and no refresh is triggered here.
     */
    public void setWebs(ArrayList<CusWeb> webs) {
        this.webs.clear();
        this.webs.addAll(webs);
    }
}
