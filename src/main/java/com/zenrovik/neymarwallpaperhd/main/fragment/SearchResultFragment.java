/*
 * Shows a paged grid of wallpapers in one of three modes set by the "type" argument: 1 for a text
 * search, 2 for a category, and any other value for favourites. initView reads the mode and sets
 * the title. It then either starts the first remote load or, for favourites, registers a
 * like-change receiver and asks the presenter for the stored list. The presenter answers through
 * onResultsLoaded, setWallpapers or hideLoading. Scrolling near the end asks for the next page
 * while hasMore is true, and search resets the list, adapter and page before starting over.
 */
package com.zenrovik.neymarwallpaperhd.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.zenrovik.neymarwallpaperhd.R;
import com.zenrovik.neymarwallpaperhd.base.fragment.BaseFragment;
import com.zenrovik.neymarwallpaperhd.base.listener.EndlessScrollListener;
import com.zenrovik.neymarwallpaperhd.base.listener.PositionListener;
import com.zenrovik.neymarwallpaperhd.base.model.CategoryModel;
import com.zenrovik.neymarwallpaperhd.base.model.WallpaperModel;
import com.zenrovik.neymarwallpaperhd.base.utils.NetworkUtils;
import com.zenrovik.neymarwallpaperhd.main.activity.MainActivity;
import com.zenrovik.neymarwallpaperhd.main.adapter.FeaturedDeviationAdapter;

import java.util.ArrayList;

import unnamed.AppSettings;
import unnamed.SearchResultPresenter;
import unnamed.SearchResultPresenterImpl;
import unnamed.SearchResultView;
import unnamed.TaskExecutor;

public class SearchResultFragment extends BaseFragment<SearchResultPresenter> implements SearchResultView, PositionListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    private FeaturedDeviationAdapter adapter;
    /**
     * Mode: 1 is search, 2 is category, and any other value is favourites. It is 3 unless an
     * argument says otherwise.
     */
    private int type = 3;
    private String query = "";
    private CategoryModel category;
    private GridLayoutManager layoutManager;
    /**
     * The last page the presenter reported. Scroll loads ask for page + 1, and search resets it to
     * 1.
     */
    private int page = 1;
    /**
     * Shared with the adapter. It is null until the first result arrives, and search sets it back
     * to null.
     */
    private ArrayList<WallpaperModel> wallpapers;
    /**
     * Set from each non-empty page; the scroll listener asks for more only while it is true.
     */
    private boolean hasMore = false;
    /**
     * Registered only in favourites mode; null otherwise.
     */
    private BroadcastReceiver receiver;

    /**
     * readArguments falls back to type 3, favourites, when no "type" key is present, and that is
     * the mode this fragment runs in.
     */
    public static SearchResultFragment newFavouritesInstance() {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putInt("type", 3);
        return fragment;
    }

    public static SearchResultFragment newInstance(String query, CategoryModel category) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle arguments = new Bundle();
        // A non-empty query takes precedence over a category when the type is chosen. With
        // neither, no type is stored and the fragment falls back to favourites.
        if (!TextUtils.isEmpty(query)) {
            arguments.putInt("type", 1);
        } else if (category != null) {
            arguments.putInt("type", 2);
        }
        arguments.putString("query", query);
        arguments.putParcelable("category", category);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Keeps the favourites grid in step with like changes broadcast elsewhere in the app. A like
     * appends the wallpaper, and an unlike removes the first entry with the same id.
     */
    private void registerLikeReceiver() {
        IntentFilter intentFilter = new IntentFilter("com.app.wallpapergraffiti.NOTIFY_CHANGE_LIKE");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, final Intent intent) {
                final WallpaperModel wallpaper = intent.getParcelableExtra("deviation");
                final boolean isLike = intent.getBooleanExtra("is_like", false);
                if (wallpaper != null) {
                    mTvNoData.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    if (wallpapers == null) {
                        wallpapers = new ArrayList<>();
                    }
                    // The list is changed on the UI thread, where the adapter reads it.
                    TaskExecutor.getInstance().getMainThreadExecutor().execute(() -> {
                        final int size = wallpapers.size();
                        if (isLike) {
                            // A like appends without checking for an existing entry with the same
                            // id.
                            wallpapers.add(wallpaper);
                        } else {
                            // An unknown id leaves the list unchanged, but the adapter is still
                            // refreshed below.
                            for (int i = 0; i < size; i++) {
                                WallpaperModel item = wallpapers.get(i);
                                if (item.getWallpaperId() == wallpaper.getWallpaperId()) {
                                    wallpapers.remove(i);
                                    break;
                                }
                            }
                        }
                        // Stops when the activity or the view went away before the posted work
                        // ran.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (mRecyclerView == null) {
                            return;
                        }
                        if (adapter == null) {
                            adapter = new FeaturedDeviationAdapter(getActivity(), wallpapers);
                            adapter.setOnItemClickListener(SearchResultFragment.this);
                            mRecyclerView.setAdapter(adapter);
                        } else {
                            // An append is announced as one inserted row at the end. A removal
                            // refreshes everything, because the removed index is not kept.
                            if (isLike) {
                                adapter.notifyItemInserted(wallpapers.size() - 1);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Recomputes the empty state after the change, so unliking the last
                        // favourite brings back the no-data text.
                        if (wallpapers == null || wallpapers.size() == 0) {
                            mTvNoData.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            mTvNoData.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        };
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
        manager.registerReceiver(receiver, intentFilter);
    }

    @Override
    public SearchResultPresenter createPresenter() {
        return new SearchResultPresenterImpl(getActivity(), this);
    }

    public String getQuery() {
        return query;
    }

    /**
     * Does nothing without bound views or a network connection. The query is stored before those
     * checks, so getQuery returns it even when no request was sent.
     */
    public void search(String query) {
        try {
            this.query = query;
            if (mRecyclerView != null && NetworkUtils.isNetworkAvailable(getActivity())) {
                ((MainActivity) getActivity()).getSupportActionBar().setTitle(query);
                mRecyclerView.setAdapter(null);
                if (wallpapers != null) {
                    wallpapers.clear();
                    wallpapers = null;
                }
                // With the adapter cleared, onResultsLoaded builds a new one for page 1 instead of
                // appending to the old results.
                adapter = null;

                mProgressBar.setVisibility(View.VISIBLE);
                mTvNoData.setVisibility(View.GONE);
                page = 1;
                presenter.searchWallpapers(this.query, page);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Ends a loading state that brought no new data. With an adapter, the grid stays and its
     * loading indicator is turned off in a posted task. With no adapter and no items, the
     * no-result text is shown.
     */
    @Override
    public void hideLoading() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        if (adapter != null) {
            mTvNoData.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.post(() -> adapter.setShowLoading(false));
        } else if (wallpapers == null || wallpapers.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mTvNoData.setVisibility(View.VISIBLE);
            mTvNoData.setText(R.string.title_no_result_found);
        }
    }

    @Override
    public void onResultsLoaded(ArrayList<WallpaperModel> wallpapers, int page, int errorCode) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        if (this.wallpapers == null) {
            this.wallpapers = new ArrayList<>();
        }
        // Recorded even for an empty page, so the next scroll asks for the page after it.
        this.page = page;
        if (wallpapers != null && wallpapers.size() > 0) {
            int previousSize = this.wallpapers.size();
            this.wallpapers.addAll(wallpapers);

            mTvNoData.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            int total = this.wallpapers.size();
            // more pages are expected while the last one was full and fewer than 30 pages are loaded
            if (wallpapers.size() >= 25 - errorCode && (total / 25) < 30) {
                hasMore = true;
            } else {
                hasMore = false;
            }
            if (adapter == null) {
                adapter = new FeaturedDeviationAdapter(getActivity(), this.wallpapers);
                mRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(this);
            } else {
                adapter.setWallpapers(this.wallpapers);
                // With 25 rows shown and 25 new ones, rows 25 to 49 are announced. When the list
                // was empty before this page, the adapter is only handed the list again.
                if (previousSize > 0) {
                    adapter.notifyItemRangeInserted(previousSize, wallpapers.size());
                }
                adapter.setShowLoading(false);
            }
        } else if (adapter != null && this.wallpapers.size() > 0) {
            mTvNoData.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.post(() -> adapter.setShowLoading(false));
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTvNoData.setVisibility(View.VISIBLE);
            mTvNoData.setText(R.string.title_no_result_found);
        }
    }

    @Override
    public void setWallpapers(ArrayList<WallpaperModel> wallpapers) {
        if (mTvNoData == null) {
            return;
        }
        this.wallpapers = wallpapers;
        if (wallpapers == null || wallpapers.size() == 0) {
            mTvNoData.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mTvNoData.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            adapter = new FeaturedDeviationAdapter(getActivity(), this.wallpapers);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onPositionSelected(final int position) {
        try {
            // Uses the same tap counting and preference key as the downloads screen, and passes
            // the current page to the detail screen along with the list.
            if (position >= 0 && wallpapers != null && position < wallpapers.size()) {
                SharedPreferences preferences = getActivity().getSharedPreferences("PREF_APP", Context.MODE_PRIVATE);
                int count = preferences.getInt("num_click_wallpaper", 0) + 1;
                preferences.edit().putInt("num_click_wallpaper", count).apply();
                int showAdEvery = AppSettings.getInstance().getClickWallpaperAdsFrequency();
                if (showAdEvery > 0 && count % showAdEvery == 0) {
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public void readArguments(Bundle bundle) {
        // A null bundle or a missing key gives the defaults: an empty query, no category and type
        // 3.
        this.query = bundle != null && bundle.containsKey("query") ? bundle.getString("query") : "";
        this.category = bundle != null && bundle.containsKey("category") ? (CategoryModel) bundle.getParcelable("category") : null;
        this.type = bundle != null && bundle.containsKey("type") ? bundle.getInt("type", 3) : 3;
    }

    @Override
    public void initView() {
        layoutManager = new GridLayoutManager(getActivity(), AppSettings.getInstance().getColumnCount());

        mRecyclerView.setLayoutManager(layoutManager);
        // A cell's span follows the adapter's view type: type 1 takes one column and type 2 takes
        // two.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    case 1:
                        return 1;
                    case 2:
                        return 2;
                }
                return -1;
            }
        });
        mRecyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Load-more needs a network, an adapter that is not already loading, and hasMore
                // set. The adapter's loading flag blocks repeat requests until a result or
                // hideLoading clears it. The request asks for the page after the last one
                // reported, not the listener's own count, and a category takes priority over the
                // query.
                if (NetworkUtils.isNetworkAvailable(getActivity()) && adapter != null && !adapter.isShowLoading() && hasMore) {
                    mRecyclerView.post(() -> adapter.setShowLoading(true));
                    if (category != null) {
                        presenter.loadCategoryWallpapers(category.getCategoryId(), SearchResultFragment.this.page + 1);
                    } else {
                        presenter.searchWallpapers(query, SearchResultFragment.this.page + 1);
                    }
                }
            }
        });

        switch (type) {
            case 2:
                ((MainActivity) getActivity()).getSupportActionBar().setTitle(category == null ? getString(R.string.app_name) : category.getTitle());
                break;
            case 1:
                ((MainActivity) getActivity()).getSupportActionBar().setTitle(TextUtils.isEmpty(query) ? getString(R.string.search) : query);
                break;
            case 3:
                ((MainActivity) getActivity()).getSupportActionBar().setTitle(R.string.my_favourited);
                break;
            default:
                ((MainActivity) getActivity()).getSupportActionBar().setTitle(R.string.app_name);
                break;
        }

        // Any type other than 1 or 2 is treated as favourites, which loads the stored list and
        // listens for like changes without checking the network.
        if (type != 1 && type != 2) {
            registerLikeReceiver();
            presenter.loadFavourites();
        } else {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                mProgressBar.setVisibility(View.VISIBLE);
                if (category != null) {
                    presenter.loadCategoryWallpapers(category.getCategoryId(), page);
                } else {
                    presenter.searchWallpapers(query, page);
                }
            } else {
                // An offline first load shows the network message, and onNetworkChanged retries
                // once the connection returns.
                mTvNoData.setVisibility(View.VISIBLE);
                mTvNoData.setText(R.string.network_not_available);
                mRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean isLoadEnabled() {
        // True while the full-screen spinner is visible, which is during a first load, a new
        // search or a retry after reconnecting.
        return mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
        super.onNetworkChanged(isConnected);

        // Retries the first search or category load when the connection returns and nothing has
        // been shown yet. A list already on screen, and favourites, are left alone.
        if (isConnected && (type == 1 || type == 2) && (wallpapers == null || wallpapers.size() == 0)) {
            mTvNoData.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            if (category != null) {
                presenter.loadCategoryWallpapers(category.getCategoryId(), page);
            } else {
                presenter.searchWallpapers(query, page);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only favourites mode has a receiver. It is removed here and the field is cleared so that
        // a rebuilt view registers a new one.
        if (receiver != null) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
            manager.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }
}
