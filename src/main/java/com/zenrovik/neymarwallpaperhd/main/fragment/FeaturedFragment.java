/*
 * Loads featured wallpapers page by page into a grid and opens a detail screen for the tapped one.
 * setupViews installs the grid and an endless-scroll listener, then asks the presenter for the
 * first page. The presenter answers through appendWallpapers or showContent, which switch between
 * the progress bar, the empty-state layout and the adapter's loading footer. These callbacks share
 * page, hasMore, wallpapers and adapter: appendWallpapers updates page and hasMore, and the scroll
 * listener asks for more only while hasMore is true and no load is showing. The refresh button and
 * a regained connection start a new load when needed.
 */
package com.zenrovik.neymarwallpaperhd.main.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrovik.neymarwallpaperhd.R;
import com.zenrovik.neymarwallpaperhd.base.fragment.BaseFragment;
import com.zenrovik.neymarwallpaperhd.base.listener.EndlessScrollListener;
import com.zenrovik.neymarwallpaperhd.base.listener.PositionListener;
import com.zenrovik.neymarwallpaperhd.base.model.WallpaperModel;
import com.zenrovik.neymarwallpaperhd.base.utils.NetworkUtils;
import com.zenrovik.neymarwallpaperhd.main.activity.MainActivity;
import com.zenrovik.neymarwallpaperhd.main.adapter.FeaturedDeviationAdapter;

import java.util.ArrayList;

import unnamed.AppSettings;
import unnamed.FeaturedPresenter;
import unnamed.FeaturedPresenterImpl;
import unnamed.FeaturedView;

public class FeaturedFragment extends BaseFragment<FeaturedPresenter> implements FeaturedView, PositionListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_no_result)
    LinearLayout mLayoutNoResult;
    @BindView(R.id.tv_no_data)
    TextView mTvNoResult;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * Grows across pages. The same list object goes to the adapter and to openWallpaperDetail, so
     * adapter positions match its indices.
     */
    private ArrayList<WallpaperModel> wallpapers;

    private FeaturedDeviationAdapter adapter;

    /**
     * The last page number reported by the presenter; it is 1 until a result arrives.
     */
    private int page = 1;
    private boolean hasMore = false;

    public static FeaturedFragment newInstance(Bundle bundle) {
        FeaturedFragment featuredFragment = new FeaturedFragment();
        featuredFragment.setArguments(bundle);
        return featuredFragment;
    }

    @Override
    public void readArguments(Bundle bundle) {
    }

    @Override
    public FeaturedPresenter createPresenter() {
        return new FeaturedPresenterImpl(getActivity(), this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_featured;
    }

    /**
     * When an adapter exists, only the loading footer is hidden, through the RecyclerView's post
     * queue. Without an adapter, a null or empty list shows the no-data message. With no adapter
     * but a non-empty list, the views are left as they are.
     */
    @Override
    public void showContent() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);

        if (adapter != null) {
            mLayoutNoResult.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.post(() -> adapter.setShowLoading(false));

        } else if (wallpapers == null || wallpapers.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mLayoutNoResult.setVisibility(View.VISIBLE);
            mTvNoResult.setText(R.string.no_data);
        }
    }

    @Override
    public void appendWallpapers(ArrayList<WallpaperModel> wallpapers, int pageIn, int processed) {
        try {
            // The progress bar is null after unbind, so a late result is dropped here.
            if (mProgressBar == null)
                return;

            mProgressBar.setVisibility(View.GONE);

            if (this.wallpapers == null)
                this.wallpapers = new ArrayList<>();

            page = pageIn;

            if (wallpapers != null && wallpapers.size() > 0) {
                int old = this.wallpapers.size();

                this.wallpapers.addAll(wallpapers);

                mLayoutNoResult.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);

                // Example: with processed at 5, a batch of 20 passes 20 >= 20; if newSize is 50,
                // 50 / 25 = 2 is under 30, so hasMore becomes true. A batch of 19, or a total of
                // 750 items, sets it false.
                int newSize = this.wallpapers.size();

                // More pages exist while a full page (of 25) arrives and fewer than 30 pages are loaded
                if (wallpapers.size() >= 25 - processed && newSize / 25 < 30)
                    hasMore = true;
                else
                    hasMore = false;

                // The first non-empty batch creates the adapter over this.wallpapers. Later
                // batches reuse it and notify only the inserted range, starting at old.
                if (adapter == null) {
                    adapter = new FeaturedDeviationAdapter(getActivity(), this.wallpapers);
                    mRecyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(this);
                } else {
                    adapter.setWallpapers(this.wallpapers);
                    if (old > 0)
                        adapter.notifyItemRangeInserted(old, wallpapers.size());

                    adapter.setShowLoading(false);
                }
            } else if (adapter != null && this.wallpapers.size() > 0) {
                // An empty batch while items are already shown keeps the list and only hides the
                // loading footer.
                mLayoutNoResult.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);

                mRecyclerView.post(() -> adapter.setShowLoading(false));
            } else {
                // An empty batch with no adapter, or with an empty list, shows the no-data
                // message.
                mRecyclerView.setVisibility(View.GONE);
                mLayoutNoResult.setVisibility(View.VISIBLE);
                mTvNoResult.setText(R.string.no_data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPositionSelected(int position) {
        try {
            // An out-of-range position or a null list does nothing and leaves the click counter
            // unchanged.
            if (position >= 0 && wallpapers != null && position < wallpapers.size()) {
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("PREF_APP", Context.MODE_PRIVATE);
                // Counts clicks across launches in the same preferences file the category screen
                // uses. With a frequency of 4, the 4th, 8th and 12th clicks go through the ad.
                int countNumClickWallpaper = sharedPreferences.getInt("num_click_wallpaper", 0) + 1;
                sharedPreferences.edit().putInt("num_click_wallpaper", countNumClickWallpaper).apply();

                int interstitialAdsFrequency = AppSettings.getInstance().getClickWallpaperAdsFrequency();

                // Every N-th click goes through an interstitial ad first
                if (interstitialAdsFrequency > 0 && countNumClickWallpaper % interstitialAdsFrequency == 0) {

                    ((MainActivity) getActivity()).showInterstitialAd(() -> {
                        // The ad can end after this screen has left its activity.
                        if (attached) {
                            ((MainActivity) getActivity()).openWallpaperDetail(wallpapers.get(position), wallpapers, page);
                        }
                    });
                } else {
                    ((MainActivity) getActivity()).openWallpaperDetail(wallpapers.get(position), wallpapers, page);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupViews() {
        // The column count comes from the shared settings. The span lookup below gives view type 1
        // one column and type 2 two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), AppSettings.getInstance().getColumnCount());
        mRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // adapter is assigned before setAdapter in appendWallpapers, so it is non-null
                // whenever the grid asks for span sizes.
                switch (adapter.getItemViewType(position)) {
                    case 1:
                        return 1;
                    case 2:
                        return 2;
                    default:
                        return -1;
                }
            }
        });

        mRecyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Here page is the listener's own argument, not the field. A request needs a
                // connection, an adapter, no load in progress and hasMore true. Showing the
                // loading footer first blocks repeat triggers until appendWallpapers or
                // showContent hides it.
                if (NetworkUtils.isNetworkAvailable(getActivity()) && adapter != null && !adapter.isShowLoading() && hasMore) {
                    mRecyclerView.post(() -> adapter.setShowLoading(true));
                    presenter.loadWallpapers(page + 1);
                }
            }

        });

        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            mProgressBar.setVisibility(View.VISIBLE);
            mLayoutNoResult.setVisibility(View.GONE);
            presenter.loadWallpapers(page);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mLayoutNoResult.setVisibility(View.VISIBLE);
            mTvNoResult.setText(R.string.network_not_available);
        }
    }

    @Override
    public void onNetworkChanged(boolean isAvailable) {
        super.onNetworkChanged(isAvailable);

        if (isAvailable) {
            try {
                // Reloads only when nothing has been loaded yet, so a reconnect does not add pages
                // that are already in the list.
                if (wallpapers == null || wallpapers.size() == 0) {
                    mLayoutNoResult.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.VISIBLE);
                    presenter.loadWallpapers(page);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.btn_refresh)
    void onClickRefresh() {
        if (mProgressBar != null) {
            // Starts again from page 1 and empties the list in place, so the adapter's reference
            // to it stays valid.
            page = 1;
            if (this.wallpapers != null)
                wallpapers.clear();
            else
                this.wallpapers = new ArrayList<>();

            mProgressBar.setVisibility(View.VISIBLE);
            mLayoutNoResult.setVisibility(View.GONE);
            presenter.loadWallpapers(page);
        }
    }
}
