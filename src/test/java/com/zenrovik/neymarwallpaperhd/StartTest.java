/*
 * Robolectric tests for the start screen: the featured grid, menu navigation with the back stack,
 * and the errors ViewFinder raises for missing and mistyped views.
 */
package com.zenrovik.neymarwallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrovik.neymarwallpaperhd.main.fragment.CategoryFragment;
import com.zenrovik.neymarwallpaperhd.main.fragment.FeaturedFragment;
import com.zenrovik.neymarwallpaperhd.main.fragment.MyWallpaperFragment;
import com.zenrovik.neymarwallpaperhd.main.fragment.SearchResultFragment;

import org.junit.Test;

import unnamed.ViewFinder;

public class StartTest extends AppTestBase {

    @Test
    public void startShowsFeaturedGrid() throws Exception {
        assertTrue(current() instanceof FeaturedFragment);
        idleUntil(() -> itemCount() > 0);
        // wallpaper 7 has no image and is dropped from the first page of 25
        assertEquals(24, itemCount());
    }

    @Test
    public void menuOpensEachScreenAndBackReturns() throws Exception {
        idleUntil(() -> itemCount() == 24);
        shadowOf(activity).clickMenuItem(R.id.action_categories);
        idle();
        assertTrue(current() instanceof CategoryFragment);
        // Favourites opens a SearchResultFragment rather than a screen of its own.
        shadowOf(activity).clickMenuItem(R.id.action_favourites);
        idle();
        assertTrue(current() instanceof SearchResultFragment);
        shadowOf(activity).clickMenuItem(R.id.action_my_wallpapers);
        idle();
        assertTrue(current() instanceof MyWallpaperFragment);

        // Three back presses undo the three menu screens in turn; only the fourth, made on the
        // featured grid, finishes the activity.
        activity.onBackPressed();
        activity.onBackPressed();
        activity.onBackPressed();
        idle();
        assertTrue(current() instanceof FeaturedFragment);
        // the grid comes back as it was left
        assertEquals(24, itemCount());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void viewFinderNamesMissingAndWrongTypeViews() {
        FrameLayout root = new FrameLayout(activity);
        TextView text = new TextView(activity);
        text.setId(R.id.tv_no_data);
        root.addView(text);
        // When the view exists and has the requested type, the same view is returned.
        assertEquals(text, ViewFinder.findRequiredViewAsType(root, R.id.tv_no_data, "field 'mTvNoData'", TextView.class));
        try {
            // A missing id throws IllegalStateException, and its message names both the id's
            // resource name and the given description.
            ViewFinder.findRequiredView(root, R.id.recycler_view, "field 'mRecyclerView'");
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("recycler_view") && e.getMessage().contains("field 'mRecyclerView'"));
        }
        try {
            // A view of another type throws with a message that names the id and says wrong type.
            ViewFinder.findRequiredViewAsType(root, R.id.tv_no_data, "field 'mImg'", ImageView.class);
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("tv_no_data") && e.getMessage().contains("wrong type"));
        }
    }
}
