/*
 * Shows categories as a RecyclerView grid of cards, each an image with a blur overlay and a title.
 * onBindViewHolder sizes the image from the screen width and column count in AppSettings, then
 * copies its margins and height to the overlay and title so all three line up. It loads the image
 * or a placeholder and reports taps on the whole item through the PositionListener. The list is
 * held by reference and may be null, which gives an empty grid.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrovik.neymarwallpaperhd.R;
import com.zenrovik.neymarwallpaperhd.base.listener.PositionListener;
import com.zenrovik.neymarwallpaperhd.base.model.CategoryModel;
import com.zenrovik.neymarwallpaperhd.base.utils.ImageLoader;

import java.util.ArrayList;

import unnamed.AppSettings;

public class ListCategoryAdapter extends RecyclerView.Adapter<ListCategoryAdapter.ViewHolder> {
    Context context;
    ArrayList<CategoryModel> categories;
    PositionListener onItemClickListener;
    /**
     * Fixed at construction from AppSettings; every modulo and the width division in
     * onBindViewHolder use it.
     */
    private final int columnCount;

    public ListCategoryAdapter(Context context, ArrayList<CategoryModel> data) {
        this.context = context;
        categories = data;
        columnCount = AppSettings.getInstance().getColumnCount();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FrameLayout.LayoutParams imgCategoryParams = (FrameLayout.LayoutParams) holder.imgCategory.getLayoutParams();
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.item_deviation_margin);
        // The last column gets the full margin on the right and half on the left, and the first
        // column gets the reverse. Other columns keep the margins already in the params. With one
        // column, every position takes the first branch.
        if ((position + 1) % columnCount == 0) {
            imgCategoryParams.rightMargin = margin;
            imgCategoryParams.leftMargin = margin / 2;
        } else if (position % columnCount == 0) {
            imgCategoryParams.rightMargin = margin / 2;
            imgCategoryParams.leftMargin = margin;
        }
        imgCategoryParams.topMargin = margin;

        // Height is the column width less the side margins, with no scale factor applied. A 1080
        // px screen, 4 columns and a 16 px margin make the first card 270 - 16 - 8 = 246 px tall.
        imgCategoryParams.height = (int) (AppSettings.getInstance().getScreenWidth() / (float) columnCount - imgCategoryParams.leftMargin - imgCategoryParams.rightMargin);

        holder.imgCategory.setLayoutParams(imgCategoryParams);

        CategoryModel category = categories.get(position);

        FrameLayout.LayoutParams viewBlurParams = (FrameLayout.LayoutParams) holder.viewBlur.getLayoutParams();
        viewBlurParams.rightMargin = imgCategoryParams.rightMargin;
        viewBlurParams.leftMargin = imgCategoryParams.leftMargin;
        viewBlurParams.height = imgCategoryParams.height;
        viewBlurParams.topMargin = imgCategoryParams.topMargin;
        holder.viewBlur.setLayoutParams(viewBlurParams);

        FrameLayout.LayoutParams tvCategoryNameParams = (FrameLayout.LayoutParams) holder.tvCategoryName.getLayoutParams();
        // The title sits inside the image's side margins plus its own inset on each side, and it
        // takes the full image height.
        tvCategoryNameParams.rightMargin = imgCategoryParams.rightMargin + context.getResources().getDimensionPixelSize(R.dimen.tv_category_name_margin);
        tvCategoryNameParams.leftMargin = imgCategoryParams.leftMargin + context.getResources().getDimensionPixelSize(R.dimen.tv_category_name_margin);
        tvCategoryNameParams.height = imgCategoryParams.height;

        holder.tvCategoryName.setText(category.getTitle());
        holder.tvCategoryName.setLayoutParams(tvCategoryNameParams);

        String imageUrl = category.getImageUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.load(context, imageUrl, holder.imgCategory);
        } else {
            // Goes through the loader, so an earlier request for this view is cancelled here.
            ImageLoader.loadResource(context, R.drawable.img_empty, holder.imgCategory);
        }

        // The click is set on the whole item view, not only the image, and it reports the position
        // captured at this bind.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onPositionSelected(position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, viewGroup, false));
    }

    public void setOnItemClickListener(PositionListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return categories != null ? categories.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_category)
        ImageView imgCategory;
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;
        @BindView(R.id.view_blur)
        View viewBlur;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
