/*
 * Binds ListDetailWallpaperFragment's text, progress, list, image and like views, plus ten
 * clickable views, to the inflated layout. Each clickable view is stored both in a fragment field
 * and in a field here, and gets a DebouncingClickListener that calls a fragment handler. The
 * home-screen and lock-screen actions each have a button and a label that call the same handler.
 * unbind nulls every fragment field, then detaches each listener through the stored references,
 * and throws if the bindings were already cleared.
 */
package com.zenrovik.neymarwallpaperhd.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zenrovik.neymarwallpaperhd.R;
import com.like.LikeButton;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

import unnamed.DebouncingClickListener;
import unnamed.ViewFinder;

public class ListDetailWallpaperFragment_ViewBinding implements Unbinder {
  private ListDetailWallpaperFragment target;

  /**
   * The ten View fields from here on exist only so unbind can remove the listeners after the
   * fragment's own fields have been nulled.
   */
  private View closeButton;

  private View downloadButton;

  private View shareButton;

  private View floatingMenuButton;

  private View setHomeButton;

  private View setHomeLabel;

  private View setLockButton;

  private View setLockLabel;

  private View setHomeAndLockLabel;

  private View blurLayout;

  @UiThread
  public ListDetailWallpaperFragment_ViewBinding(final ListDetailWallpaperFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view, so one reference can go into the fragment field, the
    // matching field here and setOnClickListener.
    View view;
    // Views that only display are bound by type alone, and the description string names the field
    // each lookup fills.
    target.mTvNoResult = ViewFinder.findRequiredViewAsType(source, R.id.tv_no_result, "field 'mTvNoResult'", TextView.class);
    target.mTvDeviationTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_deviation_title, "field 'mTvDeviationTitle'", TextView.class);
    target.mTvAuthor = ViewFinder.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    target.mProgressBar = ViewFinder.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", MultiSnapRecyclerView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onClickBtnClose'");
    target.mBtnClose = view;
    closeButton = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnClose();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_download, "field 'mBtnDownload' and method 'onClickDownload'");
    target.mBtnDownload = view;
    downloadButton = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDownload();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_share_deviation, "field 'mBtnShareDeviation' and method 'onClickShareDeviation'");
    // Only the share button is narrowed to ImageView for its fragment field; its listener is still
    // set on the plain View found above.
    target.mBtnShareDeviation = ViewFinder.castView(view, R.id.btn_share_deviation, "field 'mBtnShareDeviation'", ImageView.class);
    shareButton = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShareDeviation();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_floating_menu, "field 'mBtnFloatingMenu' and method 'onClickBtnFloatingMenu'");
    target.mBtnFloatingMenu = view;
    floatingMenuButton = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnFloatingMenu();
      }
    });
    // The button and the label below both call onClickSetHomeScreen, so a change to home-screen
    // behaviour belongs in that one method.
    view = ViewFinder.findRequiredView(source, R.id.btn_set_home_screen, "field 'mBtnSetHomeScreen' and method 'onClickSetHomeScreen'");
    target.mBtnSetHomeScreen = view;
    setHomeButton = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetHomeScreen();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.label_set_as_home_screen, "field 'mLabelSetHomeScreen' and method 'onClickSetHomeScreen'");
    target.mLabelSetHomeScreen = view;
    setHomeLabel = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetHomeScreen();
      }
    });
    // As with the home screen, the lock button and its label share onClickSetLockScreen.
    view = ViewFinder.findRequiredView(source, R.id.btn_set_as_lock_screen, "field 'mBtnSetLockScreen' and method 'onClickSetLockScreen'");
    target.mBtnSetLockScreen = view;
    setLockButton = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetLockScreen();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.label_set_lock_screen, "field 'mLabelSetLockScreen' and method 'onClickSetLockScreen'");
    target.mLabelSetLockScreen = view;
    setLockLabel = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetLockScreen();
      }
    });
    // The combined home-and-lock action has this label as its only clickable view; no separate
    // button is bound for it.
    view = ViewFinder.findRequiredView(source, R.id.label_set_home_and_lock_screen, "field 'mLabelSetHomeAndLockScreen' and method 'onClickSetLockAndHomeScreen'");
    target.mLabelSetHomeAndLockScreen = view;
    setHomeAndLockLabel = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetLockAndHomeScreen();
      }
    });
    // Setting a click listener makes the blur layout clickable, so it takes taps that land on it.
    view = ViewFinder.findRequiredView(source, R.id.layout_blur, "field 'mLayoutBlur' and method 'onClickBlur'");
    target.mLayoutBlur = view;
    blurLayout = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBlur();
      }
    });
    // These two views are bound as typed fields only, with no click handler attached here.
    target.mImgFloatingMenu = ViewFinder.findRequiredViewAsType(source, R.id.img_floating_menu, "field 'mImgFloatingMenu'", ImageView.class);
    target.mBtnAddToFavourite = ViewFinder.findRequiredViewAsType(source, R.id.btn_add_to_favourite, "field 'mBtnAddToFavourite'", LikeButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListDetailWallpaperFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first, through the local copy of target, so the fragment holds
    // no views after unbinding.
    target.mTvNoResult = null;
    target.mTvDeviationTitle = null;
    target.mTvAuthor = null;
    target.mProgressBar = null;
    target.mRecyclerView = null;
    target.mBtnClose = null;
    target.mBtnDownload = null;
    target.mBtnShareDeviation = null;
    target.mBtnFloatingMenu = null;
    target.mBtnSetHomeScreen = null;
    target.mLabelSetHomeScreen = null;
    target.mBtnSetLockScreen = null;
    target.mLabelSetLockScreen = null;
    target.mLabelSetHomeAndLockScreen = null;
    target.mLayoutBlur = null;
    target.mImgFloatingMenu = null;
    target.mBtnAddToFavourite = null;

    // Each stored view has its listener removed, which releases the anonymous listeners that
    // captured target.
    closeButton.setOnClickListener(null);
    closeButton = null;
    downloadButton.setOnClickListener(null);
    downloadButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
    floatingMenuButton.setOnClickListener(null);
    floatingMenuButton = null;
    setHomeButton.setOnClickListener(null);
    setHomeButton = null;
    setHomeLabel.setOnClickListener(null);
    setHomeLabel = null;
    setLockButton.setOnClickListener(null);
    setLockButton = null;
    setLockLabel.setOnClickListener(null);
    setLockLabel = null;
    setHomeAndLockLabel.setOnClickListener(null);
    setHomeAndLockLabel = null;
    blurLayout.setOnClickListener(null);
    blurLayout = null;
  }
}
