/*
 * Receives ZoomableRecyclerView's single taps and long presses.
 */
package com.example.so.finalpicshow.mvp.view.zoomableview;

public interface OnTapGestureListener {

    void onSingleTap(float x, float y);

    void onLongPress(float x, float y);
}
