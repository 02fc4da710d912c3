package com.example.so.finalpicshow.mvp.view.recyclerview;

/**
 * The app's name for dropview's end-of-list listener.
 */
public abstract class OnRecycleViewScrollListener extends com.example.so.dropview.adapter.OnRecycleViewScrollListener {
}
