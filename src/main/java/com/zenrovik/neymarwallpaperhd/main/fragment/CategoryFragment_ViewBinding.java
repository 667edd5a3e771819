/*
 * Connects CategoryFragment's recycler view field to the inflated layout on construction and
 * clears it again on unbind. A second unbind throws IllegalStateException because the stored
 * target is already null.
 */
package com.zenrovik.neymarwallpaperhd.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.zenrovik.neymarwallpaperhd.R;

import unnamed.ViewFinder;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.mRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field means the fragment keeps no reference to the old RecyclerView after its
    // view is gone.
    target.mRecyclerView = null;
  }
}
