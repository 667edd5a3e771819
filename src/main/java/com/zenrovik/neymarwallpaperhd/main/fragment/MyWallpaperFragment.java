/*
 * Shows a user's saved wallpaper list in a grid and keeps it current as downloads finish. initView
 * sets up the grid, asks the presenter for the list and registers a local broadcast receiver. The
 * presenter returns the list through showWallpapers, and each download-done broadcast then marks
 * or appends one entry. The wallpapers list is the same object the adapter displays, so both paths
 * change that one list and then notify or rebuild the adapter. A tap goes through
 * onPositionSelected, which counts taps, may show an interstitial ad, and then opens the detail
 * screen.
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
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.zenrovik.neymarwallpaperhd.R;
import com.zenrovik.neymarwallpaperhd.base.fragment.BaseFragment;
import com.zenrovik.neymarwallpaperhd.base.listener.PositionListener;
import com.zenrovik.neymarwallpaperhd.base.model.WallpaperModel;
import com.zenrovik.neymarwallpaperhd.main.activity.MainActivity;
import com.zenrovik.neymarwallpaperhd.main.adapter.FeaturedDeviationAdapter;

import java.util.ArrayList;

import unnamed.AppSettings;
import unnamed.MyWallpaperPresenter;
import unnamed.MyWallpaperPresenterImpl;
import unnamed.MyWallpaperView;
import unnamed.TaskExecutor;

public class MyWallpaperFragment extends BaseFragment<MyWallpaperPresenter> implements MyWallpaperView, PositionListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    /**
     * Created lazily, either by showWallpapers for a non-empty list or by the receiver when no
     * adapter exists yet. While it is null, the receiver builds one instead of sending change
     * notifications.
     */
    private FeaturedDeviationAdapter adapter;
    /**
     * The list the adapter displays, so any addition must be followed by a notify call or a new
     * adapter. It stays null until the presenter answers or a broadcast arrives.
     */
    private ArrayList<WallpaperModel> wallpapers;
    /**
     * Kept so onDestroyView can unregister it; null when nothing is registered.
     */
    private BroadcastReceiver receiver;

    public static MyWallpaperFragment newInstance() {
        return new MyWallpaperFragment();
    }

    /**
     * Listens on the app-local broadcast bus for finished downloads carrying a parcelable under
     * the "deviation" key. It must run after the views are bound, because the handler touches the
     * view fields.
     */
    private void registerDownloadReceiver() {
        IntentFilter intentFilter = new IntentFilter("com.app.wallpapergraffiti.NOTIFY_DOWNLOAD_DONE");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final WallpaperModel wallpaper = intent.getParcelableExtra("deviation");
                // A broadcast without that extra is ignored entirely.
                if (wallpaper != null) {
                    mTvNoData.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // A broadcast can arrive before the presenter has delivered the list, so an
                    // empty list is started here; showWallpapers later replaces it with the
                    // presenter's list.
                    if (wallpapers == null) {
                        wallpapers = new ArrayList<>();
                    }
                    // The list is changed on the UI thread, where the adapter reads it.
                    TaskExecutor.getInstance().getMainThreadExecutor().execute(() -> {
                        // Matches by id rather than by object. An entry already in the list is
                        // flagged downloaded in place and pos records its index, while -1 means
                        // the wallpaper is new. With ids [4, 9, 12] and an incoming 9, pos becomes
                        // 1 and only row 1 is refreshed; an incoming 20 is appended at index 3.
                        int pos = -1;
                        final int size = wallpapers.size();
                        for (int i = 0; i < size; i++) {
                            WallpaperModel deviation = wallpapers.get(i);
                            if (deviation.getWallpaperId() == wallpaper.getWallpaperId()) {
                                deviation.setDownloaded(true);
                                pos = i;
                                break;
                            }
                        }
                        if (pos == -1) {
                            wallpapers.add(wallpaper);
                        }
                        // The fragment may have been detached before the posted task ran, and then
                        // there is no activity to build an adapter with.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // Unbinding clears the view fields once the view is destroyed.
                        if (mRecyclerView == null) {
                            return;
                        }
                        // Without an adapter (no list was shown, or the list shown was empty), a
                        // new adapter takes the whole list. Otherwise only the touched row is
                        // announced.
                        if (adapter == null) {
                            adapter = new FeaturedDeviationAdapter(getActivity(), wallpapers);
                            adapter.setOnItemClickListener(MyWallpaperFragment.this);
                            mRecyclerView.setAdapter(adapter);
                        } else {
                            if (pos == -1) {
                                adapter.notifyItemInserted(wallpapers.size() - 1);
                            } else {
                                adapter.notifyItemChanged(pos);
                            }
                        }
                    });
                }
            }
        };
        // The receiver is registered against the activity's broadcast manager, and onDestroyView
        // unregisters it from the same manager.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
        manager.registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onPositionSelected(int position) {
        try {
            // Taps whose position is outside the current list, or that arrive before any list
            // exists, are ignored.
            if (position >= 0 && wallpapers != null && position < wallpapers.size()) {
                SharedPreferences preferences = getActivity().getSharedPreferences("PREF_APP", Context.MODE_PRIVATE);
                // The tap count lives in shared preferences, so it keeps growing across launches
                // and is shared with every screen that uses the same key. With a frequency of 3,
                // taps 3, 6 and 9 show the ad before the detail opens; a frequency of 0 or less
                // turns ads off.
                int count = preferences.getInt("num_click_wallpaper", 0) + 1;
                preferences.edit().putInt("num_click_wallpaper", count).apply();
                int showAdEvery = AppSettings.getInstance().getClickWallpaperAdsFrequency();
                if (showAdEvery > 0 && count % showAdEvery == 0) {
                    ((MainActivity) getActivity()).showInterstitialAd(() -> {
                        // The ad can end after this screen has left its activity.
                        if (attached) {
                            ((MainActivity) getActivity()).openWallpaperDetail(wallpapers.get(position), wallpapers, 0);
                        }
                    });
                } else {
                    ((MainActivity) getActivity()).openWallpaperDetail(wallpapers.get(position), wallpapers, 0);
                }
            }
        } catch (Exception ex) {
            // Any exception, including a failed cast of the activity, is printed and the tap is
            // dropped.
            ex.printStackTrace();
        }
    }

    @Override
    public void readArguments(Bundle bundle) {
    }

    /**
     * Called by the presenter with the loaded list, and skipped once the fragment is no longer
     * attached. Each call builds a fresh adapter, which replaces any adapter the receiver created
     * earlier.
     */
    @Override
    public void showWallpapers(ArrayList<WallpaperModel> wallpapers) {
        try {
            if (attached) {
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
                // Stored even when empty or null. A later broadcast then appends to an empty list,
                // or starts a new one if this was null.
                this.wallpapers = wallpapers;
                if (wallpapers != null && wallpapers.size() > 0) {
                    mTvNoData.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);

                    adapter = new FeaturedDeviationAdapter(getActivity(), this.wallpapers);
                    mRecyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(this);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mTvNoData.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, which leaves the views as they were.
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        // The column count comes from app settings. The spinner shown next stays up until
        // showWallpapers hides it.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), AppSettings.getInstance().getColumnCount());
        mRecyclerView.setLayoutManager(layoutManager);
        mProgressBar.setVisibility(View.VISIBLE);
        presenter.loadMyWallpapers();
        registerDownloadReceiver();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregistering stops broadcasts from reaching views that are being torn down. Clearing
        // the field lets a later initView register a fresh receiver.
        if (receiver != null) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
            manager.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public MyWallpaperPresenter createPresenter() {
        return new MyWallpaperPresenterImpl(this, getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_wallpaper;
    }
}
