/*
 * Wires an AdShwoActivity's views. bind returns an InnerUnbinder whose constructor looks up four
 * LinearLayouts and a RecyclerView by id in source and assigns them to the activity's fields.
 * unbind later clears them.
 */
package com.example.so.finalpicshow.mvp.ui.activities.lastversion;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.so.finalpicshow.R;

public class AdShwoActivity$$ViewBinder<T extends AdShwoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AdShwoActivity> implements Unbinder {
    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.gotask_video = finder.findRequiredViewAsType(source, R.id.gotask_video, "field 'gotask_video'", LinearLayout.class);
      target.upload_peizhi = finder.findRequiredViewAsType(source, R.id.upload_peizhi, "field 'upload_peizhi'", LinearLayout.class);
      target.gotask_accout = finder.findRequiredViewAsType(source, R.id.gotask_accout, "field 'gotask_accout'", LinearLayout.class);
      target.gotask_pay = finder.findRequiredViewAsType(source, R.id.gotask_pay, "field 'gotask_pay'", LinearLayout.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.gotask_video = null;
      target.upload_peizhi = null;
      target.gotask_accout = null;
      target.gotask_pay = null;
      target.mRecyclerView = null;

      this.target = null;
    }
  }
}
