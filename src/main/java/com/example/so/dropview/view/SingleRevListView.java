/*
 * A RecyclerView that starts with a three-column grid and offers chainable setters, each returning
 * this, for its adapter, layout manager and item click listener.
 */
package com.example.so.dropview.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.example.so.dropview.R;
import com.example.so.dropview.adapter.SimpleTextAdapter;
import com.example.so.dropview.listener.OnFilterItemClickListener;
import com.example.so.dropview.util.ItemDivider;

public class SingleRevListView extends RecyclerView {
    private Context mContext;

    public SingleRevListView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SingleRevListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setLayoutManager(new GridLayoutManager(mContext, 3));

    }

    public SingleRevListView adapter(Adapter adapter) {
        setAdapter(adapter);
        return this;
    }

    /**
     * Besides replacing the layout manager, each call adds one more ItemDivider decoration on top
     * of any earlier ones.
     */
    public SingleRevListView layout(LayoutManager layoutManager) {
        setLayoutManager(layoutManager);
        addItemDecoration(new ItemDivider(mContext, R.drawable.divider));
        return this;
    }

    /**
     * The adapter must already be set and be a SimpleTextAdapter, so call adapter() first;
     * otherwise the cast throws, or a null adapter fails on the call.
     */
    public SingleRevListView onItemClickListenr(OnFilterItemClickListener itemClickListenr) {
        ((SimpleTextAdapter) getAdapter()).setOnItemClickListenr(itemClickListenr);
        return this;
    }

}
