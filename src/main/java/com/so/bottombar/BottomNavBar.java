/*
 * Shows a bottom navigation bar that inflates one item view per icon, with optional titles and
 * click animations. setTitle stores the title and icon lists. onSizeChanged then rebuilds every
 * item from scratch. A tap goes to click, which scales the newly chosen icon up and the previous
 * one down. click then updates curIndex and notifies the listener. view_list and curIndex together
 * link each tap to the previously selected item.
 */
package com.so.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavBar extends LinearLayout {

    private Context context;
    private boolean soShowText; //是否显示底部文字
    private boolean soChangeColor;//是否改变底部颜色
    private boolean soAnim;//是否有点击动画
    private int soBackgroud;

    private List<String> title_list;// item_text
    private List<Integer> icon_list;

    private int mActiveColor;// 被选中icon下文字颜色
    private int mInActiveColor;// 未选中icon下文字颜色
    /**
     * Both text sizes are applied with COMPLEX_UNIT_PX, so they are pixels.
     */
    private int mActiveTextSize = 30;//被选中textsize
    private int mInActiveTextSize = 20;//未被选中textsize

    /**
     * Holds item views in the same order as icon_list, so an item position is also its index here.
     */
    private ArrayList<View> view_list = new ArrayList<>();//item子view的list

    /**
     * Read when items are built, to highlight one, and again in click to find the item being
     * deselected.
     */
    private int curIndex = 0; //当前点击的index

    /**
     * This constructor skips init, so the colours and flags keep their defaults.
     */
    public BottomNavBar(Context context) {
        super(context);
        this.context = context;
    }

    public BottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Each flag defaults to false and the background defaults to opaque white when the
        // attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomNavBar);
        soShowText = ta.getBoolean(R.styleable.BottomNavBar_soShowText, false);
        soChangeColor = ta.getBoolean(R.styleable.BottomNavBar_soChangeColor, false);
        soAnim = ta.getBoolean(R.styleable.BottomNavBar_soAnim, false);
        soBackgroud = ta.getColor(R.styleable.BottomNavBar_soBackgroud, 0xFFFFFFFF);
        ta.recycle();


        mActiveColor = getResources().getColor(R.color.colorActive);
        mInActiveColor = getResources().getColor(R.color.colorInactive);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clearing first stops repeated size changes from adding duplicate items and keeps
        // view_list aligned with the children.
        removeAllViews();
        view_list.clear();
        if (icon_list != null) {
            for (int i = 0; i < icon_list.size(); i++) {
                Log.i("aeeeeff", "onSizeChanged: " + i);
                View itemView = LayoutInflater.from(context).inflate(R.layout.navbaritem, this, false);
                TextView text = (TextView) itemView.findViewById(R.id.bottom_navigation_item_title);
                ImageView icon = (ImageView) itemView.findViewById(R.id.bottom_navigation_item_icon);

                // When titles are shown, title_list needs at least as many entries as icon_list,
                // otherwise get(i) throws.
                if (soShowText) {
                    text.setText(title_list.get(i));
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mInActiveTextSize);
                    text.setTextColor(0xFFFFFFFF);
                } else {
                    text.setVisibility(GONE);
                }
                icon.setImageResource(icon_list.get(i));
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                // Every item gets the same weight, so the space splits evenly. With four items
                // each gets a quarter of the bar.
                layoutParams.weight = 2;
                itemView.setLayoutParams(layoutParams);
                // Copying the loop index into a final local lets the anonymous listener capture
                // it.
                final int finalI = i;
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        click(v, finalI);
                    }
                });

                // The starting highlight only happens with animation enabled. The text size
                // changes even when the title is hidden.
                if (soAnim) {
                    if (i == curIndex) {
                        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActiveTextSize);
                        AnimationUtil.zoom(icon, 1.1f);
                    }
                }
                view_list.add(itemView);

                addView(itemView);
            }
        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.i("xawerrr", "onLayout1: " + getWidth());
        super.onLayout(changed, l, t, r, b);
    }

    private void notifyChange() {
    }

    //动画
    private void click(View v, int index) {
        // Tapping the selected item again leaves it selected.
        if (soAnim && index != curIndex) {
            // zoom sets absolute scales, so the old item goes from 1.1 to 0.9 rather than back to
            // 1.0.
            AnimationUtil.zoom(v.findViewById(R.id.bottom_navigation_item_icon), 1.1f);
            TextView curTView = (TextView) v.findViewById(R.id.bottom_navigation_item_title);
            curTView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActiveTextSize);

            // Uses the old curIndex, so curIndex must be a valid position in view_list.
            AnimationUtil.zoom(view_list.get(curIndex).findViewById(R.id.bottom_navigation_item_icon), 0.9f);
            TextView preTView = ((TextView) view_list.get(curIndex).findViewById(R.id.bottom_navigation_item_title));
            preTView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mInActiveTextSize);

        }
        // Selection and the listener callback happen on every tap, including repeats and taps with
        // animation off.
        curIndex = index;

        if (mOnitemClickListenr != null) {
            mOnitemClickListenr.onItemClick(index);
        }

    }




    /**
     * Items are built in onSizeChanged; a bar that already has its size builds them here.
     */
    public void setTitle(List<String> title_list, List<Integer> icon_list) {
        this.title_list = title_list;
        this.icon_list = icon_list;
        if (getWidth() > 0) {
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }
        postInvalidate();
    }

    public void setCurIndex(int curIndex) {
        // Only stores the index. The highlight changes only when items are rebuilt in
        // onSizeChanged, and click relies on it being in range.
        this.curIndex = curIndex;
    }

    private OnitemClickListener mOnitemClickListenr;

    public void setmOnitemClickListenr(OnitemClickListener mOnitemClickListenr) {
        this.mOnitemClickListenr = mOnitemClickListenr;
    }

    /**
     * Receives the tapped item's position, in the same order as the icon list.
     */
    public interface OnitemClickListener {
        void onItemClick(int index);
    }
}
