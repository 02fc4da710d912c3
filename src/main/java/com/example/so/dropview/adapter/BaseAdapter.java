package com.example.so.dropview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One-layout list adapter: rows are getResLayout() bound by convert(). It keeps its own list, so
 * setAll copies the caller's items; every change rebinds all rows, since callers keep the
 * positions they were bound with.
 */
public abstract class BaseAdapter<DATA> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<DATA> mdatas = new ArrayList<>();

    protected abstract int getResLayout();

    protected abstract void convert(BaseViewHolder holder, DATA data, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getResLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        convert((BaseViewHolder) holder, mdatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mdatas.size();
    }

    public List<DATA> getList() {
        return mdatas;
    }

    public void setAll(List<DATA> list) {
        mdatas.clear();
        if (list != null) {
            mdatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<DATA> list) {
        mdatas.addAll(list);
        notifyDataSetChanged();
    }

    public void addAllFromPos(int pos, List<DATA> list) {
        mdatas.addAll(pos, list);
        notifyDataSetChanged();
    }

    public void add(DATA data) {
        mdatas.add(data);
        notifyDataSetChanged();
    }

    public void delete(int position) {
        mdatas.remove(position);
        notifyDataSetChanged();
    }

    public void clearAll() {
        mdatas.clear();
        notifyDataSetChanged();
    }
}
