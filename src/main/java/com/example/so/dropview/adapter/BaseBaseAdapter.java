package com.example.so.dropview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over the caller's own list, which it shows as it is.
 */
public abstract class BaseBaseAdapter<DATA> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<DATA> list;

    public BaseBaseAdapter(List<DATA> list, Context context) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addToFirst(DATA data) {
        list.add(0, data);
        notifyDataSetChanged();
    }
}
