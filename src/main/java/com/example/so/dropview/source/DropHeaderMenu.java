/*
 * Builds a horizontal tab strip of equal-width cells, one per title string, each inflated from
 * drop_munu with a text label and an arrow icon. setTitles is the entry point: it tears down any
 * earlier cells and rebuilds them through initData, and the other setters look up cells by tab
 * position. The lists items and drop_menu_iv_list grow in step with the added children, so index i
 * in each refers to the same cell and to titles[i]. A tap on a cell is forwarded with its index to
 * the registered DropHeaderItemClickListener, while the arrow and label change only through the
 * position setters.
 */
package com.example.so.dropview.source;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.so.dropview.R;
import com.example.so.dropview.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class DropHeaderMenu extends LinearLayout {
    private Context mContext;
    /**
     * Holds the arrow of each cell in creation order, so position i maps to the cell for
     * titles[i]; it is cleared together with items in setTitles.
     */
    private List<ImageView> drop_menu_iv_list = new ArrayList<>();
    private String[] titles;
    private List<View> items = new ArrayList<>();
    private DropHeaderItemClickListener dropHeaderItemClickListener;
    private boolean isShowing;

    public DropHeaderMenu(Context context) {
        this(context, null);
    }

    public DropHeaderMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // Width fills the parent and height comes from dp2px of 35; a parent that adds this view
        // without its own params starts from these sizes.
        setOrientation(HORIZONTAL);
        setId(R.id.mDropView);
        setBackgroundColor(mContext.getResources().getColor(R.color.dropdowncolor));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(mContext, 35));
        setLayoutParams(layoutParams);

    }

    /**
     * Shows the up arrow on cell pos when isShowing is true and the down arrow otherwise; a pos
     * outside 0 to titles.length - 1 throws from the list lookup.
     */
    public void setIsShowing(int pos, boolean isShowing) {
        if (isShowing) {
            drop_menu_iv_list.get(pos).setImageResource(R.drawable.common_filter_arrow_up);
        } else {
            drop_menu_iv_list.get(pos).setImageResource(R.drawable.common_filter_arrow_down);
        }
    }

    private void initData() {
        if (titles != null)
            for (int i = 0; i < titles.length; i++) {
                // Inflated with no parent, so the cell is sized only by inflateParams when it is
                // added.
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.drop_munu, null);
                LayoutParams inflateParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // Every cell gets the same weight and a MATCH_PARENT width, so the strip splits
                // evenly: with two cells in a 1000px strip each first measures 1000, the 1000px
                // overflow is shared back as -500 each, leaving 500 apiece.
                inflateParams.weight = 4;
                TextView drop_menu_tv = inflate.findViewById(R.id.drop_menu_tv);
                ImageView drop_menu_iv = inflate.findViewById(R.id.drop_menu_iv);
                drop_menu_iv_list.add(drop_menu_iv);
                drop_menu_tv.setText(titles[i]);
                // Copied into a final local so each click listener keeps its own index rather than
                // the loop variable.
                final int pos = i;
                inflate.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickPos(v, pos);
                    }
                });
                items.add(inflate);
                addView(inflate, inflateParams);
            }
    }

    private void onClickPos(View v, int pos) {
        // Clicks that arrive before a listener is set are dropped.
        if (dropHeaderItemClickListener != null)
            dropHeaderItemClickListener.onClickPos(v, pos);
    }

    public void setDropHeaderItemClickListener(DropHeaderItemClickListener dropHeaderItemClickListener) {
        this.dropHeaderItemClickListener = dropHeaderItemClickListener;
    }


    public void setPostiveTitle(int positive, String title) {
        TextView viewById = items.get(positive).findViewById(R.id.drop_menu_tv);
        viewById.setText(title);

    }

    public void setPostiveIcon(int positive, boolean isShowing) {
        ImageView viewById = items.get(positive).findViewById(R.id.drop_menu_iv);
        if (isShowing) {
            viewById.setImageResource(R.drawable.common_filter_arrow_up);
        } else {
            viewById.setImageResource(R.drawable.common_filter_arrow_down);
        }
    }

    /**
     * Applies only to cells that exist now; cells rebuilt by a later setTitles come back with the
     * layout's own text color.
     */
    public void setTextColor(int color) {
        for (int i = 0; i < items.size(); i++) {
            TextView viewById = items.get(i).findViewById(R.id.drop_menu_tv);
            viewById.setTextColor(color);
        }
    }

    public void setTitles(String[] newtitles) {
        // On the first call titles is still null and there is nothing to clear; afterwards the old
        // cells and both index lists are emptied so positions start again from 0. A null newtitles
        // leaves the strip empty.
        if (titles != null) {
            removeAllViews();
            items.clear();
            drop_menu_iv_list.clear();
        }
        titles = newtitles;
        initData();
        postInvalidate();
    }

    public interface DropHeaderItemClickListener {
        void onClickPos(View view, int pos);
    }

}
