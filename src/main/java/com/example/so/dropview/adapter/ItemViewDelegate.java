package com.example.so.dropview.adapter;

/**
 * One view type of a MultipleAdapter: its layout, which items it takes, and how it binds them.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(BaseViewHolder holder, T item, int position);
}
