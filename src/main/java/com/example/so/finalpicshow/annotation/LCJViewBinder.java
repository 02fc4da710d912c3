/*
 * Binds annotated views into an activity by loading, at run time, a class named after the host's
 * class name plus $$MyViewBinder. One instance of that class is cached per host class name and
 * does the lookups through a finder. unBind(Object) lets the cached binder release the host and
 * then drops it from the cache, so the next bind loads a fresh instance.
 */
package com.example.so.finalpicshow.annotation;

import android.app.Activity;

import java.util.HashMap;

public class LCJViewBinder {

    private static MyViewFinder activityFinder = new ActivityViewFinder();
    private static HashMap<String, MyViewBinder> bindMap = new HashMap<>();

    public static void bind(Activity activity) {
        // For an activity, the host and the object searched for views are the same instance.
        bind(activity,activity,activityFinder);
    }

    public static void unBind(Activity activity) {

    }
    private static void bind(Object host, Object object, MyViewFinder finder) {
        String name = host.getClass().getName();
        try {
            MyViewBinder binder = bindMap.get(name);
            if (binder == null) {
                // generated binder class for the host
                Class<?> aClass = Class.forName(name+"$$MyViewBinder");
                binder = (MyViewBinder) aClass.newInstance();
                bindMap.put(name,binder);
            }
            if (binder != null) {
                binder.bindView(host,object,finder);
            }
        } catch (Exception e) {

        }
    }

    public static void unBind(Object host) {
        String name = host.getClass().getName();
        MyViewBinder binder = bindMap.get(name);
        if (binder != null) {
            binder.unBindView(host);
        }
        // This runs even when nothing was cached for the name.
        bindMap.remove(name);
    }
}
