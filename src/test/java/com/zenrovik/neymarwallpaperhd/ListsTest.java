/*
 * Robolectric tests for the wallpaper grids: featured paging and refresh, the offline and
 * failed-request messages, a category's wallpapers, search, and empty favourites. Tests wait on
 * item counts of the current grid, and those numbers follow the test server's data, where
 * wallpapers without an image are dropped. Two helpers support this: one scrolls to the end so the
 * next page can load, and one reads the no-data message only while it is shown.
 */
package com.zenrovik.neymarwallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenrovik.neymarwallpaperhd.main.activity.MainActivity;
import com.zenrovik.neymarwallpaperhd.main.fragment.SearchResultFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppSettings;
import wallpaperserver.WallpaperServer;

public class ListsTest extends AppTestBase {

    /**
     * This scrolls to the last adapter position and runs the looper, so a grid that pages on
     * reaching its end can start its next request.
     */
    private void scrollToEnd() {
        RecyclerView grid = grid();
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        idle();
    }

    private String noDataText() {
        TextView text = current().getView().findViewById(R.id.tv_no_data);
        // Returning an empty string while the message is hidden keeps comparisons with a message
        // false until it actually shows.
        return text.isShown() ? text.getText().toString() : "";
    }

    @Test
    public void featuredPagesUntilTheLastAndRefreshes() throws Exception {
        // The first page holds 25 wallpapers, less wallpaper 7, which leaves 24.
        idleUntil(() -> itemCount() == 24);
        List<Integer> removed = new ArrayList<>();
        grid().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed.add(positionStart);
            }
        });
        // a page short by its dropped entry still counts as full, so the next one loads
        scrollToEnd();
        // 48 is two pages of 24 each.
        idleUntil(() -> itemCount() == 48);
        // the loading footer leaves from its own slot, after the new page
        assertEquals(Collections.singletonList(48), removed);
        // wallpaper 40 is dropped too; the third page holds the last 14, so paging stops there
        scrollToEnd();
        // 62 = 48 + 14, where 14 is the short last page.
        idleUntil(() -> itemCount() == 62);
        scrollToEnd();
        // The sleep gives any further page request time to run, and the count must still be 62
        // afterwards.
        Thread.sleep(300);
        idleUntil(() -> itemCount() == 62);
    }

    @Test
    public void featuredOfflineShowsMessageThenLoadsOnReconnect() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app start offline, and the activity is rebuilt so that
        // its first load sees this.
        shadowOf(manager).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();
        // The server URL is set after the rebuild, so later requests go to the test server.
        AppSettings.getInstance().setServerUrl(server.getBaseUrl());
        idle();
        assertEquals(activity.getString(R.string.network_not_available), noDataText());

        shadowOf(manager).setDefaultNetworkActive(true);
        // This marks a connected Wi-Fi network as active; the connectivity broadcast that follows
        // makes the featured grid load its first page.
        shadowOf(manager).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleUntil(() -> itemCount() == 24);
    }

    @Test
    public void failedRequestShowsNoDataAndRefreshLoads() throws Exception {
        // The server is stopped before the activity is built, so the first featured request fails.
        server.stop();
        activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();
        AppSettings.getInstance().setServerUrl(server.getBaseUrl());
        idleUntil(() -> noDataText().equals(activity.getString(R.string.no_data)));

        // A new server on port 0 gets a free port, which is why the base URL is set again before
        // the refresh.
        server = new WallpaperServer(0, new File("stubs/wallpaperserver"));
        server.start();
        AppSettings.getInstance().setServerUrl(server.getBaseUrl());
        click(R.id.btn_refresh);
        idleUntil(() -> itemCount() == 24);
    }

    @Test
    public void categoryTapShowsItsWallpapers() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.action_categories);
        idleUntil(() -> itemCount() == 5);
        // Measuring the grid and laying it out at 320 x 480 creates the view holders that the tap
        // below needs.
        grid().measure(0, 0);
        grid().layout(0, 0, 320, 480);
        // Position 1 is the category titled Celebrations; tapping it opens a search-result screen
        // carrying that title.
        grid().findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertTrue(current() instanceof SearchResultFragment);
        assertEquals("Celebrations", activity.getSupportActionBar().getTitle());
        // category 2 holds ids 2, 7, ..., 62: thirteen, one of them without an image
        idleUntil(() -> itemCount() == 12);
    }

    @Test
    public void searchShowsMatchesThenSearchesInPlace() throws Exception {
        search("sunset");
        idleUntil(() -> itemCount() == 8);
        SearchResultFragment fragment = (SearchResultFragment) current();
        search("zzz");
        // A second search from the results screen reuses the same fragment instead of opening
        // another one.
        assertEquals(fragment, current());
        idleUntil(() -> noDataText().equals(activity.getString(R.string.title_no_result_found)));
    }

    @Test
    public void emptyFavouritesStayOnReconnect() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.action_favourites);
        idle();
        // A connectivity broadcast on the empty favourites list must not start work that leaves
        // the progress bar up or adds items; the sleep and the second idle give such work time to
        // finish first.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        Thread.sleep(300);
        idle();
        assertEquals(View.GONE, current().getView().findViewById(R.id.progress_bar).getVisibility());
        assertEquals(0, itemCount());
    }
}
