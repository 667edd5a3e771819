/*
 * Binds the fragment's three view fields to views in its inflated layout, then clears them again
 * under the ButterKnife Unbinder contract. The constructor looks each id up in the source view as
 * the field's type, and unbind nulls the same fields and drops the fragment reference.
 */
package com.zenrovik.neymarwallpaperhd.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zenrovik.neymarwallpaperhd.R;

import unnamed.ViewFinder;

public class MyWallpaperFragment_ViewBinding implements Unbinder {
  private MyWallpaperFragment target;

  @UiThread
  public MyWallpaperFragment_ViewBinding(MyWallpaperFragment target, View source) {
    this.target = target;

    // The source view must hold views with these ids and of these types.
    target.mRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvNoData = ViewFinder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mProgressBar = ViewFinder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWallpaperFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvNoData = null;
    target.mProgressBar = null;
  }
}
