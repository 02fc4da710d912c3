/*
 * Callback receiving a clicked item and its position in the list.
 */
package com.example.so.dropview.listener;

public interface OnFilterItemClickListener<DATA> {

    void onItemClick(DATA data, int position);
}
