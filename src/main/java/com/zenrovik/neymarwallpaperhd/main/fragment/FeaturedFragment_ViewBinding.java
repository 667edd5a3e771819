/*
 * Binds FeaturedFragment's four view fields and its refresh button to the inflated layout, and
 * undoes all of it on unbind. Refresh clicks go through a DebouncingClickListener to
 * onClickRefresh.
 */
package com.zenrovik.neymarwallpaperhd.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zenrovik.neymarwallpaperhd.R;

import unnamed.DebouncingClickListener;
import unnamed.ViewFinder;

public class FeaturedFragment_ViewBinding implements Unbinder {
  private FeaturedFragment target;

  /**
   * Kept only so unbind can detach the click listener; the fragment itself has no field for this
   * button.
   */
  private View refreshButton;

  @UiThread
  public FeaturedFragment_ViewBinding(final FeaturedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutNoResult = ViewFinder.findRequiredViewAsType(source, R.id.layout_no_result, "field 'mLayoutNoResult'", LinearLayout.class);
    target.mTvNoResult = ViewFinder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoResult'", TextView.class);
    target.mProgressBar = ViewFinder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    refreshButton = ViewFinder.findRequiredView(source, R.id.btn_refresh, "method 'onClickRefresh'");
    refreshButton.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the package-private handler directly, which works because this class is in the
        // fragment's package.
        target.onClickRefresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLayoutNoResult = null;
    target.mTvNoResult = null;
    target.mProgressBar = null;

    // Removing the listener drops the anonymous class's hold on target, which it captured as a
    // final parameter.
    refreshButton.setOnClickListener(null);
    refreshButton = null;
  }
}
