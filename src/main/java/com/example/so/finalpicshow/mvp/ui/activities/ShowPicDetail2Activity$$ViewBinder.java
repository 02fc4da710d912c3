/*
 * Binds the activity's view fields by looking each one up by resource id through a Finder, and
 * clears them again on unbind. bind does no lookups itself: it creates an InnerUnbinder whose
 * constructor fills every field at once. The returned Unbinder keeps the target until unbind nulls
 * each bound field and then its own reference.
 */
package com.example.so.finalpicshow.mvp.ui.activities;

import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.mvp.view.viewpager.MyViewPager;
import com.example.so.finalpicshow.mvp.view.zoomableview.ZoomableRecyclerView;
import com.so.bottombar.BottomNavBar;

public class ShowPicDetail2Activity$$ViewBinder<T extends ShowPicDetail2Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShowPicDetail2Activity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required and gets a description string for error reports. The AsType calls
     * also cast to the given class, while mBottomView and mBottomView2 stay plain View.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mViewPager = finder.findRequiredViewAsType(source, R.id.photo_disp_horizontal, "field 'mViewPager'", MyViewPager.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.scalerv, "field 'mRecyclerView'", ZoomableRecyclerView.class);
      target.mBottomView = finder.findRequiredView(source, R.id.bottom_bar, "field 'mBottomView'");
      target.mBottomView2 = finder.findRequiredView(source, R.id.bottom_bar2, "field 'mBottomView2'");
      target.mTopView = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mTopView'", Toolbar.class);
      target.mBottomNavBar = finder.findRequiredViewAsType(source, R.id.dummy_button, "field 'mBottomNavBar'", BottomNavBar.class);
      target.mButton_chang = finder.findRequiredViewAsType(source, R.id.changview, "field 'mButton_chang'", ImageButton.class);
      target.mPro_pos = finder.findRequiredViewAsType(source, R.id.pro_pos, "field 'mPro_pos'", SeekBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind nulls target at its end, so a second call fails here with IllegalStateException
      // instead of passing unnoticed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mViewPager = null;
      target.mRecyclerView = null;
      target.mBottomView = null;
      target.mBottomView2 = null;
      target.mTopView = null;
      target.mBottomNavBar = null;
      target.mButton_chang = null;
      target.mPro_pos = null;

      this.target = null;
    }
  }
}
