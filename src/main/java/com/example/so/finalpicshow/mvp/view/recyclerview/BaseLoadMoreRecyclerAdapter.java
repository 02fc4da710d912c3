/*
 * Keeps the items in one ArrayList, whose size is the item count. RecyclerView's untyped create
 * and bind calls go to the subclass's typed methods, so onCreateItemViewHolder must return a VH
 * for the cast in binding to hold.
 */
package com.example.so.finalpicshow.mvp.view.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A list adapter whose rows the subclass creates and binds with its own holder type.
 */
public abstract class BaseLoadMoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<T> mList = new ArrayList<>();

    /**
     * Returns the live list, so changes made through it are not announced to the RecyclerView.
     */
    public ArrayList<T> getList() {
        return mList;
    }

    public void appendToList(ArrayList<T> list) {
        mList.addAll(list);
        // Redraws every row, not only the ones appended.
        notifyDataSetChanged();
    }

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(VH holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder((VH) holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
