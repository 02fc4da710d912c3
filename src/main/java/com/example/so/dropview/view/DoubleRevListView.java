/*
 * Stacks two four-column RecyclerView grids of strings vertically and moves an item between them
 * when it is tapped: a tap in the first grid deletes it there and adds it to the second, and the
 * reverse for the second grid. The two inner adapters reach each other through the outer
 * instance's adapter1 and adapter2 fields, which is why they are inner classes. Callers fill the
 * grids through getAdapter1 and getAdapter2 and can refresh both with notifyDataSetChange.
 */
package com.example.so.dropview.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.example.so.dropview.R;
import com.example.so.dropview.adapter.BaseAdapter;
import com.example.so.dropview.adapter.BaseViewHolder;
import com.example.so.dropview.listener.OnFilterItemClickListener;
import com.example.so.dropview.util.DensityUtils;

public class DoubleRevListView extends LinearLayout {
    private Context mContext;
    private RecyclerView rev1, rev2;
    private Adapter1 adapter1;
    private Adapter2 adapter2;

    public DoubleRevListView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public DoubleRevListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        // One LayoutParams object is shared by both lists, each taking the full width and a fixed
        // dp2px height of 400, so the view is two such heights tall.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 400));
        rev1 = new RecyclerView(mContext);
        rev1.setLayoutParams(params);
        rev2 = new RecyclerView(mContext);
        rev2.setLayoutParams(params);
        adapter1 = new Adapter1();
        adapter2 = new Adapter2();
        rev1.setAdapter(adapter1);
        rev2.setAdapter(adapter2);
        rev1.setLayoutManager(new GridLayoutManager(mContext, 4));
        rev2.setLayoutManager(new GridLayoutManager(mContext, 4));
        addView(rev1);
        addView(rev2);
    }

    /**
     * Refreshes the two built-in adapters only, even if adapter() has put others on the lists.
     */
    public void notifyDataSetChange() {
        adapter1.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
    }

    /**
     * Returns the built-in adapter, which stays in this field after adapter() swaps what rev1
     * shows.
     */
    public BaseAdapter getAdapter1() {
        return adapter1;
    }

    public BaseAdapter getAdapter2() {
        return adapter2;
    }

    /**
     * Replaces what both lists show; the tap-to-move behaviour belongs to the built-in adapters
     * and does not carry over.
     */
    public DoubleRevListView adapter(RecyclerView.Adapter adapter1, RecyclerView.Adapter adapter2) {
        rev1.setAdapter(adapter1);
        rev2.setAdapter(adapter2);
        return this;
    }

    public DoubleRevListView layout(RecyclerView.LayoutManager layoutManager) {
        return this;
    }

    public DoubleRevListView onItemClickListenr(OnFilterItemClickListener itemClickListenr) {

        return this;

    }


    class Adapter2 extends BaseAdapter<String> {

        @Override
        protected int getResLayout() {
            return R.layout.simple_string_layout;
        }

        @Override
        protected void convert(BaseViewHolder holder, String s, final int position) {
            holder.setText(R.id.simple_string, s);
            holder.setWholeOnClick(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value given at bind time, and s, the string bound to this
                    // row, is the one added to the other grid.
                    adapter2.delete(position);
                    adapter1.add(s);
                }
            });
        }
    }


    class Adapter1 extends BaseAdapter<String> {


        @Override
        protected int getResLayout() {
            return R.layout.simple_string_layout;
        }

        @Override
        protected void convert(BaseViewHolder holder, String s, final int position) {
            holder.setText(R.id.simple_string, s);
            holder.setWholeOnClick(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirror of Adapter2: the row leaves this grid and its string is added to the
                    // second one.
                    adapter1.delete(position);
                    adapter2.add(s);
                }
            });
        }

    }

}
