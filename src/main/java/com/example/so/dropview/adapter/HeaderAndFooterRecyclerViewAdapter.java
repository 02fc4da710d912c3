package com.example.so.dropview.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView adapter with header and footer rows; only named as a field's type so far.
 */
public abstract class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
