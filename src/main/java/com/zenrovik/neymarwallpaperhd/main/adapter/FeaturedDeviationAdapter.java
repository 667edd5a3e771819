/*
 * Feeds a RecyclerView grid of wallpapers, with an optional loading footer after the last
 * wallpaper. getItemCount and getItemViewType both depend on showLoading, so setShowLoading
 * changes the flag and then notifies an insert or a removal at the footer slot. onCreateViewHolder
 * makes a grid holder for type 1 and a footer holder for any other type. onBindViewHolder sizes
 * each grid image from the screen width, column count and scale in AppSettings, loads its image,
 * and reports taps through the PositionListener.
 */
package com.zenrovik.neymarwallpaperhd.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrovik.neymarwallpaperhd.R;
import com.zenrovik.neymarwallpaperhd.base.listener.PositionListener;
import com.zenrovik.neymarwallpaperhd.base.model.WallpaperModel;
import com.zenrovik.neymarwallpaperhd.base.utils.ImageLoader;

import java.util.ArrayList;

import unnamed.AppSettings;

public class FeaturedDeviationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private PositionListener onItemClickListener;
    private Context context;
    private ArrayList<WallpaperModel> wallpapers;
    private boolean showLoading = false;
    /**
     * Read once in the constructor, so a later change in AppSettings only affects adapters created
     * after it.
     */
    private int columnCount;

    public FeaturedDeviationAdapter(Context context, ArrayList<WallpaperModel> wallpaper) {
        this.context = context;
        this.wallpapers = wallpaper;
        columnCount = AppSettings.getInstance().getColumnCount();
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    /**
     * Only swaps the list reference and makes no notify call, so the caller has to tell the
     * RecyclerView about the change.
     */
    public void setWallpapers(ArrayList<WallpaperModel> wallpaper) {
        this.wallpapers = wallpaper;
    }

    public void setShowLoading(boolean showLoading) {
        if (this.showLoading != showLoading) {
            // The index is read before the flag flips, which is the new footer's slot when showing;
            // when hiding, the count after the flip is the old footer's slot. With 10 wallpapers it
            // is 10 either way.
            int idx = getItemCount();
            this.showLoading = showLoading;
            if (this.showLoading) {
                notifyItemInserted(idx);
            } else {
                notifyItemRemoved(getItemCount());
            }
        }
    }

    public void setOnItemClickListener(PositionListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (wallpapers != null) {
            int nData = wallpapers.size();
            // The footer adds one slot. With showLoading set, 10 wallpapers give 11 items, and a
            // null list gives 0 whatever the flag.
            count = (showLoading) ? nData + 1 : nData;
        }
        return count;
    }

    // 2 = loading footer at the end, 1 = wallpaper item
    @Override
    public int getItemViewType(int position) {
        int itemCount = getItemCount();
        // When the footer is shown it takes the last index, so with 10 wallpapers it sits at
        // position 10 and positions 0 to 9 stay wallpapers.
        if (showLoading && position == itemCount - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    class FeaturedHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_deviation)
        ImageView imgDeviation;

        public FeaturedHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class LoadingHolder extends RecyclerView.ViewHolder {

        public LoadingHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FeaturedHolder) {
            final FeaturedHolder tmpHolder = (FeaturedHolder) holder;
            // Only type-1 holders reach here, and their positions stay below wallpapers.size()
            // because type 2 is given only to the last index.
            final WallpaperModel wallpaper = wallpapers.get(position);

            FrameLayout.LayoutParams deLayoutParams = (FrameLayout.LayoutParams) tmpHolder.imgDeviation.getLayoutParams();
            int margin = context.getResources().getDimensionPixelOffset(R.dimen.item_deviation_margin);
            // The last column gets the full margin on the right and half on the left, and the
            // first column gets the reverse. Other columns keep whatever margins are already in
            // the params. With one column, the first branch matches every position.
            if ((position + 1) % columnCount == 0) {
                deLayoutParams.rightMargin = margin;
                deLayoutParams.leftMargin = margin / 2;
            } else if (position % columnCount == 0) {
                deLayoutParams.rightMargin = margin / 2;
                deLayoutParams.leftMargin = margin;
            }
            deLayoutParams.topMargin = margin;
            // Height is the column width less the side margins, then scaled. A 1080 px screen with
            // 3 columns and a 12 px margin gives 360 - 12 - 6 = 342 for position 0, and a scale of
            // 1.5 turns that into 513 after the cast back to int.
            deLayoutParams.height = (int) (AppSettings.getInstance().getScreenWidth() / (float) columnCount - deLayoutParams.leftMargin - deLayoutParams.rightMargin);
            deLayoutParams.height *= AppSettings.getInstance().getScale();

            tmpHolder.imgDeviation.setLayoutParams(deLayoutParams);

            String imageUrl = wallpaper.getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoader.load(context, imageUrl, tmpHolder.imgDeviation);
            } else {
                ImageLoader.loadResource(context, R.drawable.img_empty, tmpHolder.imgDeviation);
            }
            // The listener field is read at click time, but the position reported is the one
            // captured at this bind.
            tmpHolder.imgDeviation.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onPositionSelected(position);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 1:
                return new FeaturedDeviationAdapter.FeaturedHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_deviation_grid, viewGroup, false));
            default:

                return new FeaturedDeviationAdapter.LoadingHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loading_more, viewGroup, false));
        }
    }
}
