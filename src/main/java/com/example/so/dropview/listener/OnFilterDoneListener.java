/*
 * Callback reporting a finished filter choice as two integer positions.
 */
package com.example.so.dropview.listener;

public interface OnFilterDoneListener {

    void onFilterDone(int position,int theposition);
}
