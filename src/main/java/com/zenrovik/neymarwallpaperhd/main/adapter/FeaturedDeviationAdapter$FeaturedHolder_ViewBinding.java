/*
 * Connects a FeaturedHolder to its item view. The constructor fills imgDeviation from the source
 * view through ViewFinder, with ImageView as the requested type, and unbind clears it again.
 */
package com.zenrovik.neymarwallpaperhd.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.zenrovik.neymarwallpaperhd.R;

import unnamed.ViewFinder;

public class FeaturedDeviationAdapter$FeaturedHolder_ViewBinding implements Unbinder {
  private FeaturedDeviationAdapter.FeaturedHolder target;

  @UiThread
  public FeaturedDeviationAdapter$FeaturedHolder_ViewBinding(FeaturedDeviationAdapter.FeaturedHolder target,
      View source) {
    this.target = target;

    target.imgDeviation = ViewFinder.findRequiredViewAsType(source, R.id.img_deviation, "field 'imgDeviation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedDeviationAdapter.FeaturedHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDeviation = null;
  }
}
