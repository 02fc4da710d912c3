/*
 * Strategy for finding a view by id inside some object.
 */
package com.example.so.finalpicshow.annotation;

import android.view.View;

public interface MyViewFinder {

    public View findView(Object object, int id);
}
