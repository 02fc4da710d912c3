/*
 * Fills the download screen's nine view fields by looking each one up by resource ID in the given
 * source and casting it to the field's type, and clears them again on unbind. bind hands the work
 * to InnerUnbinder, whose constructor does every lookup, so the returned unbinder holds the target
 * until unbind nulls each field and then its own reference.
 */
package com.example.so.finalpicshow.mvp.ui.activities.lastversion;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.so.finalpicshow.R;

public class DownloadManagerActivity$$ViewBinder<T extends DownloadManagerActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        // By the time this returns all nine fields are set; the caller keeps the unbinder to
        // release them later.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends DownloadManagerActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // A required lookup fails with an error when the view is absent or of another type,
            // and the quoted text names the field in that message; the ViewPager is found under
            // the fast_recview ID.
            target.mViewPager = finder.findRequiredViewAsType(source, R.id.fast_recview, "field 'mViewPager'", ViewPager.class);
            target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
            target.mStopButom = finder.findRequiredViewAsType(source, R.id.stop, "field 'mStopButom'", ImageView.class);
            target.mEditButom = finder.findRequiredViewAsType(source, R.id.edit, "field 'mEditButom'", ImageView.class);
            target.mLoadHistory = finder.findRequiredViewAsType(source, R.id.iv_load_history, "field 'mLoadHistory'", ImageView.class);
            target.tv_stopAndResume = finder.findRequiredViewAsType(source, R.id.tv_stopAndResume, "field 'tv_stopAndResume'", TextView.class);
            target.tv_edit = finder.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
            target.tool0 = finder.findRequiredViewAsType(source, R.id.tool0, "field 'tool0'", LinearLayout.class);
            target.tool1 = finder.findRequiredViewAsType(source, R.id.tool1, "field 'tool1'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Because target is nulled at the end, a second unbind call stops here with an
            // exception rather than clearing the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mViewPager = null;
            target.mTabLayout = null;
            target.mStopButom = null;
            target.mEditButom = null;
            target.mLoadHistory = null;
            target.tv_stopAndResume = null;
            target.tv_edit = null;
            target.tool0 = null;
            target.tool1 = null;

            this.target = null;
        }
    }
}
