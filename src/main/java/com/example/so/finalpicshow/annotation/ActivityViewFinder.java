/*
 * Looks up a view by id by casting the given object to an Activity.
 */
package com.example.so.finalpicshow.annotation;

import android.app.Activity;
import android.view.View;

public class ActivityViewFinder implements MyViewFinder {
    @Override
    public View findView(Object object, int id) {
        return ((Activity)object).findViewById(id);
    }
}
