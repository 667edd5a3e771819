/*
 * Shows the categories in a two-column grid and, when a cell is tapped, opens a search-result
 * screen for that category inside the host activity. setupViews takes the category list from the
 * shared settings object and gives it to the adapter with this fragment as the click listener, so
 * taps come back through onPositionSelected. That method counts openings in shared preferences and
 * checks the network. It then either calls openCategory directly or passes it as the continuation
 * of the activity's interstitial-ad call.
 */
package com.zenrovik.neymarwallpaperhd.main.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.zenrovik.neymarwallpaperhd.R;
import com.zenrovik.neymarwallpaperhd.base.fragment.BaseFragment;
import com.zenrovik.neymarwallpaperhd.base.listener.PositionListener;
import com.zenrovik.neymarwallpaperhd.base.model.CategoryModel;
import com.zenrovik.neymarwallpaperhd.base.utils.NetworkUtils;
import com.zenrovik.neymarwallpaperhd.main.activity.MainActivity;
import com.zenrovik.neymarwallpaperhd.main.adapter.ListCategoryAdapter;

import java.util.ArrayList;

import unnamed.AppSettings;
import unnamed.CategoryPresenter;
import unnamed.CategoryPresenterImpl;
import unnamed.CategoryView;

public class CategoryFragment extends BaseFragment<CategoryPresenter> implements CategoryView, PositionListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ArrayList<CategoryModel> categories;

    /**
     * Checks the index against the list read in setupViews before using it, because it may run
     * from the ad callback as well as directly. A null list or an out-of-range index opens
     * nothing, and any exception is printed and swallowed.
     */
    private void openCategory(int position) {
        try {
            if (categories != null && position >= 0 && position < categories.size()) {
                SearchResultFragment searchResultFragment =
                        SearchResultFragment.newInstance("", categories.get(position));
                // getActivity() is null once the fragment is detached, and then nothing opens. The
                // cast requires the host to be MainActivity.
                if (getActivity() != null)
                    ((MainActivity) getActivity()).addFragment(searchResultFragment, "TAG_FRAGMENT_DETAIL_CAT");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static CategoryFragment newInstance(Bundle bundle) {
        CategoryFragment categoryFragment = new CategoryFragment();
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    @Override
    public void readArguments(Bundle bundle) {
    }

    @Override
    public CategoryPresenter createPresenter() {
        return new CategoryPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public void onPositionSelected(int position) {

        try {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("PREF_APP", Context.MODE_PRIVATE);
            // The counter is raised and saved before the network check, so offline taps still
            // count. With a frequency of 3, counts 3, 6 and 9 take the ad path; a frequency of 0
            // or less never does.
            int countNumOpenCategory = sharedPreferences.getInt("num_open_category", 0) + 1;
            sharedPreferences.edit().putInt("num_open_category", countNumOpenCategory).apply();

            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                int interstitialAdsFrequency = AppSettings.getInstance().getOpenCategoryAdsFrequency();

                // Every N-th opening goes through an interstitial ad first
                if (interstitialAdsFrequency > 0 && countNumOpenCategory % interstitialAdsFrequency == 0) {
                    ((MainActivity) getActivity()).showInterstitialAd(() -> openCategory(position));
                }else
                    openCategory(position);
            } else {
                Toast.makeText(getActivity(), R.string.network_not_available, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupViews() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The adapter receives this same list reference, so positions it reports index straight
        // into categories.
        categories = AppSettings.getInstance().getCategories();
        ListCategoryAdapter listCategoryAdapter = new ListCategoryAdapter(getActivity(), categories);
        listCategoryAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(listCategoryAdapter);
    }

}
