/*
 * Picks a row layout for each item by asking the registered delegates which one handles it, then
 * inflates and binds through that delegate. Delegates are stored under keys equal to their
 * registration order, and those keys serve as the view types.
 */
package com.example.so.dropview.adapter;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

//可以展示不同布局
public abstract class MultipleAdapter<DATA> extends BaseAdapter<DATA> {

    protected SparseArrayCompat<ItemViewDelegate<DATA>> viewType_res = new SparseArrayCompat<>();

    /**
     * Layouts come from the delegates, so no single layout id is given here.
     */
    @Override
    protected int getResLayout() {
        return 0;
    }

    public MultipleAdapter(Context context) {
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        // With no delegates registered, no holder is created and null is returned.
        if (viewType_res.size() > 0)
        {
            View v = LayoutInflater.from(parent.getContext()).inflate(viewType_res.get(viewType).getItemViewLayoutId(),parent,false);
            holder = new BaseViewHolder(v);
        }
        return holder;
    }
    @Override
    protected void convert(BaseViewHolder holder, DATA data, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        int delegatesCount = viewType_res.size();
        // Scanning from the last delegate means a later-registered delegate wins when several
        // match; if none matches, an exception is thrown.
        for(int i= delegatesCount -1;i>=0;i--)
        {
            ItemViewDelegate<DATA> delegate = viewType_res.valueAt(i);
            if(delegate.isForViewType(mdatas.get(position),position))
            {
                return viewType_res.keyAt(i);
            }
        }
        throw  new  IllegalArgumentException("No ItemViewDelegate added that matches position="+position+" in data source");


    }

    public void addItemViewDelegate(ItemViewDelegate itemViewDelegate)
    {
        // The key is the current count, so the first delegate gets type 0, the next 1, and so on.
        int viewtype = viewType_res.size();
        if (viewType_res!=null)
        viewType_res.put(viewtype,itemViewDelegate);

    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
           // The view type is recomputed to find the same delegate that chose the layout in
           // onCreateViewHolder.
           ItemViewDelegate<DATA> dataItemViewDelegate = viewType_res.get(getItemViewType(position));
            dataItemViewDelegate.convert((BaseViewHolder) holder,mdatas.get(position),position);
    }

    @Override
    public int getItemCount() {

        return mdatas == null?0:mdatas.size();
    }
}
