/*
 * Connects a ListDetailWallpaperAdapter.ViewHolder to its item view. The constructor fills
 * mImgDeviation from the source view through ViewFinder with ImageView as the requested type, and
 * unbind clears it.
 */
package com.zenrovik.neymarwallpaperhd.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.zenrovik.neymarwallpaperhd.R;

import unnamed.ViewFinder;

public class ListDetailWallpaperAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListDetailWallpaperAdapter.ViewHolder target;

  @UiThread
  public ListDetailWallpaperAdapter$ViewHolder_ViewBinding(ListDetailWallpaperAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImgDeviation = ViewFinder.findRequiredViewAsType(source, R.id.img_deviation, "field 'mImgDeviation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListDetailWallpaperAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgDeviation = null;
  }
}
