/*
 * Connects a NativeAdHolder to its item view. The constructor fills ten fields from the source
 * view through ViewFinder, and unbind sets each one back to null. Most lookups request a type,
 * including the ad library's MediaView for the cover and AdIconView for the icon, while
 * mNativeAdView and mTvAds are kept as plain Views. The string passed with each lookup names the
 * field it fills.
 */
package com.zenrovik.neymarwallpaperhd.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zenrovik.neymarwallpaperhd.R;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;

import unnamed.ViewFinder;

public class ListDetailWallpaperAdapter$NativeAdHolder_ViewBinding implements Unbinder {
  private ListDetailWallpaperAdapter.NativeAdHolder target;

  @UiThread
  public ListDetailWallpaperAdapter$NativeAdHolder_ViewBinding(
      ListDetailWallpaperAdapter.NativeAdHolder target, View source) {
    this.target = target;

    target.mNativeAdView = ViewFinder.findRequiredView(source, R.id.adNative, "field 'mNativeAdView'");
    target.mImgNativeAdIcon = ViewFinder.findRequiredViewAsType(source, R.id.img_native_ad_icon, "field 'mImgNativeAdIcon'", ImageView.class);
    target.mTvNativeAdTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_native_ad_title, "field 'mTvNativeAdTitle'", TextView.class);
    target.mTvPrivacy = ViewFinder.findRequiredViewAsType(source, R.id.tv_privacy, "field 'mTvPrivacy'", TextView.class);
    target.mImgNativeAdPrivacy = ViewFinder.findRequiredViewAsType(source, R.id.img_native_ad_privacy, "field 'mImgNativeAdPrivacy'", ImageView.class);
    target.mTvNativeAdContent = ViewFinder.findRequiredViewAsType(source, R.id.tv_native_ad_content, "field 'mTvNativeAdContent'", TextView.class);
    target.mImgNativeAdCover = ViewFinder.findRequiredViewAsType(source, R.id.img_native_ad_cover, "field 'mImgNativeAdCover'", MediaView.class);
    // The action button's id is requested with TextView as its type, matching the field it fills.
    target.mTvNativeAdAction = ViewFinder.findRequiredViewAsType(source, R.id.btn_native_ad_action, "field 'mTvNativeAdAction'", TextView.class);
    target.mTvAds = ViewFinder.findRequiredView(source, R.id.tv_advertisement, "field 'mTvAds'");
    target.iconView = ViewFinder.findRequiredViewAsType(source, R.id.img_native_ad, "field 'iconView'", AdIconView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListDetailWallpaperAdapter.NativeAdHolder target = this.target;
    // Unbinding twice throws, because target is cleared before any field is.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNativeAdView = null;
    target.mImgNativeAdIcon = null;
    target.mTvNativeAdTitle = null;
    target.mTvPrivacy = null;
    target.mImgNativeAdPrivacy = null;
    target.mTvNativeAdContent = null;
    target.mImgNativeAdCover = null;
    target.mTvNativeAdAction = null;
    target.mTvAds = null;
    target.iconView = null;
  }
}
