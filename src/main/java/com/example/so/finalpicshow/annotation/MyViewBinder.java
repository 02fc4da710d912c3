/*
 * Per-host binder contract: fill views through a finder, then release them.
 */
package com.example.so.finalpicshow.annotation;

public interface MyViewBinder<T> {

    public void bindView(T host, Object object, MyViewFinder finder);

    public void unBindView(T host);

}
