/*
 * Connects a ListCategoryAdapter.ViewHolder to its item view. The constructor fills the image,
 * title and blur overlay fields from the source view through ViewFinder, with the overlay as a
 * plain View and no type requested. unbind sets all three back to null.
 */
package com.zenrovik.neymarwallpaperhd.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zenrovik.neymarwallpaperhd.R;

import unnamed.ViewFinder;

public class ListCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListCategoryAdapter.ViewHolder target;

  @UiThread
  public ListCategoryAdapter$ViewHolder_ViewBinding(ListCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgCategory = ViewFinder.findRequiredViewAsType(source, R.id.img_category, "field 'imgCategory'", ImageView.class);
    target.tvCategoryName = ViewFinder.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.viewBlur = ViewFinder.findRequiredView(source, R.id.view_blur, "field 'viewBlur'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ListCategoryAdapter.ViewHolder target = this.target;
    // Throws on a second call, because the first call has already dropped target, so each binding
    // is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCategory = null;
    target.tvCategoryName = null;
    target.viewBlur = null;
  }
}
