package com.example.so.dropview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * A row of BaseAdapter or MultipleAdapter, with helpers to reach and fill its views by id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getViewFromID(int id) {
        return itemView.findViewById(id);
    }

    public void setText(int id, CharSequence text) {
        ((TextView) getViewFromID(id)).setText(text);
    }

    public void setOnClick(int id, View.OnClickListener listener) {
        getViewFromID(id).setOnClickListener(listener);
    }

    public void setWholeOnClick(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    public void setWholeOnLongClick(View.OnLongClickListener listener) {
        itemView.setOnLongClickListener(listener);
    }
}
