package com.example.so.finalpicshow.mvp.ui.fragment;

import android.support.v4.app.Fragment;

import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.mvp.view.CusDropMenuAdapter;
import com.example.so.finalpicshow.utils.PreferenceUtil;

/**
 * A fragment drawn in the chosen background colour, with text in its inverted colour.
 */
public abstract class ThemeFragment extends Fragment {

    /**
     * The subclass applies getBackgroundColor and its inverted colour to its views.
     */
    public abstract void setUI();

    protected int getInvertedColor(int color) {
        return CusDropMenuAdapter.getInvertedColor(color);
    }

    protected int getBackgroundColor() {
        // Returns 0 while no colour has been chosen.
        return PreferenceUtil.getInstance(getContext()).getInt(getString(R.string.preference_backgroud_color), 0);
    }
}
