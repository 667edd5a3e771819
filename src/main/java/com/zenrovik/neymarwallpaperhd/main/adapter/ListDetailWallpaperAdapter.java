/*
 * Feeds a full-width RecyclerView of wallpaper pages in which some slots show a com.facebook.ads
 * native ad instead of an image. getItemViewType picks the ad type for any item whose
 * isDisplayed() is true, and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * then either loads the wallpaper image or asks the NativeAdHolder to load an ad, and stretches
 * every item to the screen width. Each NativeAdHolder holds one NativeAd at a time: loadAd
 * destroys the old one before requesting a new one, and onViewRecycled destroys it when the holder
 * is recycled.
 */
package com.zenrovik.neymarwallpaperhd.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrovik.neymarwallpaperhd.R;
import com.zenrovik.neymarwallpaperhd.base.model.WallpaperModel;
import com.zenrovik.neymarwallpaperhd.base.utils.ImageLoader;
import com.zenrovik.neymarwallpaperhd.base.utils.Logger;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppSettings;

public class ListDetailWallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static String TAG = ListDetailWallpaperAdapter.class.getSimpleName();
    Context context;
    /**
     * Held by reference, and setWallpapers swaps it without a notify call. getItemViewType and
     * onBindViewHolder index it directly, so they need a non-null list whenever getItemCount is
     * above 0.
     */
    ArrayList<WallpaperModel> wallpapers;

    public ListDetailWallpaperAdapter(Context context, ArrayList<WallpaperModel> data) {
        this.context = context;
        this.wallpapers = data;
    }

    public void setWallpapers(ArrayList<WallpaperModel> data) {
        this.wallpapers = data;
    }

    @Override
    public int getItemCount() {
        return wallpapers != null ? wallpapers.size() : 0;
    }

    // 3 = native ad slot, 1 = wallpaper page
    @Override
    public int getItemViewType(int position) {
        // A list of 5 items where only the entry at index 2 has isDisplayed() true gives types 1,
        // 1, 3, 1, 1, so the ad fills that item's slot.
        if (wallpapers.get(position).isDisplayed()) {
            return 3;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The item is fetched for every holder type, but the ad branch does not use it.
        WallpaperModel wallpaper = wallpapers.get(position);
        if (holder instanceof ListDetailWallpaperAdapter.ViewHolder && wallpaper != null) {
            String imageUrl = wallpaper.getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                // The placeholder drawable shows while the image loads, and an empty or null URL
                // shows only that drawable.
                ImageLoader.loadWithPlaceholder(context, imageUrl, ((ViewHolder) holder).mImgDeviation, R.drawable.img_empty);
            } else {
                ImageLoader.loadResource(context, R.drawable.img_empty, ((ViewHolder) holder).mImgDeviation);
            }
        } else if (holder instanceof NativeAdHolder) {
            NativeAdHolder nativeAdHolder = (NativeAdHolder) holder;
            nativeAdHolder.loadAd();
        }

        // Runs for every holder type, so ad slots and image pages both span the screen width from
        // AppSettings.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.width = AppSettings.getInstance().getScreenWidth();
        holder.itemView.setLayoutParams(params);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int viewType) {
        // Type 2 inflates a loading layout, type 3 an ad layout, and any other type an image page.
        if (viewType == 2) {
            return new ListDetailWallpaperAdapter.LoadingHolder(LayoutInflater.from(context).inflate(R.layout.item_deviation_loading, viewGroup, false));
        } else if (viewType == 3) {
            return new ListDetailWallpaperAdapter.NativeAdHolder(LayoutInflater.from(context).inflate(R.layout.item_native_ads, viewGroup, false));
        } else {
            return new ListDetailWallpaperAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_detail_deviation, viewGroup, false));
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Destroys the ad when its holder is recycled, so a rebind loads a new one; a holder that
        // only left the screen comes back with its ad. Errors are only printed.
        try {
            if (holder instanceof NativeAdHolder) {
                ((NativeAdHolder) holder).destroyAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_deviation)
        ImageView mImgDeviation;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class LoadingHolder extends RecyclerView.ViewHolder {
        public LoadingHolder(View itemView) {
            super(itemView);
        }
    }

    class NativeAdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adNative)
        View mNativeAdView;
        @BindView(R.id.img_native_ad_icon)
        ImageView mImgNativeAdIcon;
        @BindView(R.id.tv_native_ad_title)
        TextView mTvNativeAdTitle;
        @BindView(R.id.tv_privacy)
        TextView mTvPrivacy;
        @BindView(R.id.img_native_ad_privacy)
        ImageView mImgNativeAdPrivacy;
        @BindView(R.id.tv_native_ad_content)
        TextView mTvNativeAdContent;
        @BindView(R.id.img_native_ad_cover)
        MediaView mImgNativeAdCover;
        @BindView(R.id.btn_native_ad_action)
        TextView mTvNativeAdAction;
        @BindView(R.id.tv_advertisement)
        View mTvAds;
        @BindView(R.id.img_native_ad)
        AdIconView iconView; //com.facebook.ads.AdIconView

        /**
         * The ad this holder currently shows. destroyAd releases it but keeps the reference, and
         * loadAd replaces it.
         */
        private NativeAd nativeAd;
        private View rootView;

        /**
         * Does nothing until the first loadAd has set nativeAd.
         */
        public void destroyAd() {
            if (nativeAd != null) {
                nativeAd.unregisterView();
                nativeAd.destroy();
            }
        }

        public NativeAdHolder(View itemView) {
            super(itemView);
            // Kept so it can be passed to registerViewForInteraction as the ad's view when an ad
            // loads.
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each call destroys the previous NativeAd, with its view registration, and replaces it.
         * Any failure is caught and printed.
         */
        public void loadAd() {
            try {
                destroyAd();
                nativeAd = new NativeAd(context, "YOUR_PLACEMENT_ID");
                nativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // A failed load is only logged, and the layout keeps whatever it showed
                        // before.
                        Logger.error(TAG, "=======> fail to load: " + (adError != null ? adError.getErrorMessage() : ""));
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // An earlier load whose ad was since replaced shows nothing.
                        if (ad != nativeAd) {
                            return;
                        }
                        try {
                            // Drops any view registration of this ad before populating and
                            // registering again.
                            if (nativeAd != null) {
                                nativeAd.unregisterView();
                            }
                            // The advertisement label is hidden once an ad has arrived.
                            if (mTvAds != null) {
                                mTvAds.setVisibility(View.GONE);
                            }

                            mTvNativeAdTitle.setText(nativeAd.getAdHeadline());
                            mTvNativeAdContent.setText(nativeAd.getAdBodyText());
                            mTvNativeAdAction.setText(nativeAd.getAdCallToAction());

                            // Views are registered for interaction only when the ad has an icon.
                            // The whole item view is passed as the ad view, and the cover, icon
                            // and title are the tappable views.
                            if (nativeAd.getAdIcon() != null) {
                                List<View> clickableViews = new ArrayList<>();
                                clickableViews.add(mImgNativeAdCover);
                                clickableViews.add(iconView);
                                clickableViews.add(mTvNativeAdTitle);
                                nativeAd.registerViewForInteraction(rootView, mImgNativeAdCover, iconView, clickableViews);
                            }

                            // The AdChoices text replaces the privacy label only when the ad has a
                            // cover image and non-empty text. Otherwise the label keeps its layout
                            // text or an earlier ad's text.
                            if (nativeAd.getAdCoverImage() != null && !TextUtils.isEmpty(nativeAd.getAdChoicesText())) {
                                mTvPrivacy.setText(nativeAd.getAdChoicesText());
                            }

                            // nativeAd is read at tap time, so the link opened belongs to the ad
                            // held at that moment. NEW_TASK lets startActivity work when the
                            // context is not an Activity.
                            mImgNativeAdIcon.setOnClickListener(view -> {
                                try {
                                    if (nativeAd.getAdChoicesLinkUrl() != null) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(nativeAd.getAdChoicesLinkUrl()));
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }
                });

                // Results come back later through the listener set above, not from this call.
                nativeAd.loadAd();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
