/*
 * Before each test it resets the database singleton, starts WallpaperServer with the
 * stubs/wallpaperserver folder, prepares the shadow application and brings MainActivity to
 * visible; after each test it stops the server. The helpers drive the UI by running the main
 * looper in 50 ms steps, poll with idleUntil, and look views up in whichever fragment currently
 * fills the container, so the same grid, click and swipe helpers work on both the list and the
 * detail pager.
 */
package com.zenrovik.neymarwallpaperhd;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;

import com.zenrovik.neymarwallpaperhd.main.activity.MainActivity;
import com.zenrovik.neymarwallpaperhd.main.fragment.ListDetailWallpaperFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.AppSettings;
import unnamed.WallpaperDatabase;
import wallpaperserver.WallpaperServer;

/**
 * Starts the wallpaper server stand-in on a free port and the app through MainActivity, pointed
 * at that server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected WallpaperServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startApp() throws Exception {
        // each test has a new application, so the store's one helper is made anew
        Field store = WallpaperDatabase.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        // The port comes from serverPort, 0 unless a subclass overrides it.
        server = new WallpaperServer(serverPort(), new File("stubs/wallpaperserver"));
        server.start();
        // Robolectric refuses binds to this service action.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // Storage permissions are granted before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(MainActivity.class);
        controller.create();
        // Set between create and start, so anything reading the server URL from start on sees the
        // test server.
        AppSettings.getInstance().setServerUrl(server.getBaseUrl());
        controller.start().resume().visible();
        activity = controller.get();
    }

    /** A free port; the start uses the settings file's. */
    protected int serverPort() throws Exception {
        // AppLauncher overrides this to use the port from the settings file.
        return 0;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Each round runs the looper 50 ms ahead and then sleeps 20 ms of real time, letting
        // background executors finish.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        // One last idle even when the condition already held, so work it set off also runs; the
        // assert then turns a timeout into a test failure.
        idle();
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    /** Opens the action bar's search, types the query and submits it. */
    protected void search(String query) {
        View searchAction = activity.findViewById(R.id.action_search);
        if (searchAction != null) {
            // Clicking the action first lets the SearchView become shown, which find requires.
            searchAction.performClick();
            idle();
        }
        // Submitting true fires the query listener; with no shown SearchView, find returns null
        // and this throws.
        find(activity.getWindow().getDecorView(), SearchView.class).setQuery(query, true);
        idle();
    }

    /**
     * Depth-first in child order; a shown match is returned before its children are searched, and
     * null when none is found.
     */
    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the featured grid's wallpaper at the position and waits for the detail pager. */
    protected ListDetailWallpaperFragment open(int position) throws Exception {
        idleUntil(() -> itemCount() > 0);
        grid().scrollToPosition(position);
        idle();
        // Scrolling first makes the holder exist, since findViewHolderForAdapterPosition is null
        // for a position not laid out.
        grid().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_deviation).performClick();
        // Waits for the container's fragment to change to the detail pager.
        idleUntil(() -> current() instanceof ListDetailWallpaperFragment);
        return (ListDetailWallpaperFragment) current();
    }

    protected void click(int id) {
        // Looks the id up only inside the current fragment's view.
        current().getView().findViewById(id).performClick();
        idle();
    }

    protected String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Swipes the detail pager to the position and waits until it has settled there. */
    protected void swipeTo(int position) throws Exception {
        // grid() finds recycler_view in the current fragment, so once the detail fragment is
        // current this is its pager.
        RecyclerView pager = grid();
        pager.smoothScrollToPosition(position);
        // Settled means scrolling has stopped and the target item's left edge is within 1 px of
        // the pager's left.
        idleUntil(() -> pager.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && pager.findViewHolderForAdapterPosition(position) != null
                && Math.abs(pager.findViewHolderForAdapterPosition(position).itemView.getLeft()) < 2);
    }

    /** Runs the main looper, frames and delayed tasks included, 50 ms ahead. */
    protected static void idle() {
        // Advances the looper clock 50 ms and runs everything that falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected Fragment current() {
        // Null until a fragment has been added to the container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected RecyclerView grid() {
        return current().getView().findViewById(R.id.recycler_view);
    }

    protected int itemCount() {
        RecyclerView grid = grid();
        // 0 while the list is missing, has no adapter or is not visible, so itemCount() > 0 waits
        // for a shown, filled list.
        return grid != null && grid.getAdapter() != null && grid.getVisibility() == View.VISIBLE ? grid.getAdapter().getItemCount() : 0;
    }
}
