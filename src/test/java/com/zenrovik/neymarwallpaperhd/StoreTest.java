/*
 * Robolectric tests that the favourites and my-wallpapers lists follow likes, unlikes and
 * downloads made on the detail screen. whileBackgroundBusy fills the background executor with
 * blocking tasks during one step. Any count checked inside that step must therefore have been
 * updated on the main thread.
 */
package com.zenrovik.neymarwallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.like.LikeButton;
import com.zenrovik.neymarwallpaperhd.base.broadcast.WallpaperBroadcasts;
import com.zenrovik.neymarwallpaperhd.base.model.WallpaperModel;

import org.junit.Test;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import unnamed.TaskExecutor;
import unnamed.WallpaperDownloader;

public class StoreTest extends AppTestBase {

    private LikeButton likeButton() {
        return activity.findViewById(R.id.btn_add_to_favourite);
    }

    /** Runs the step while every background thread is held, so only the main thread can act. */
    private void whileBackgroundBusy(Runnable step) {
        // One latch releases all the blocking tasks at once, and counting it down in finally frees
        // the pool even when the step's assertion fails.
        CountDownLatch release = new CountDownLatch(1);
        ThreadPoolExecutor background = (ThreadPoolExecutor) TaskExecutor.getInstance().getBackgroundExecutor();
        // One blocking task is submitted for each thread the background executor may grow to.
        for (int i = 0; i < background.getMaximumPoolSize(); i++) {
            background.execute(() -> {
                try {
                    release.await();
                } catch (InterruptedException ignored) {
                }
            });
        }
        try {
            step.run();
        } finally {
            release.countDown();
        }
    }

    @Test
    public void likedWallpapersShowInFavouritesAndUnlikedLeave() throws Exception {
        open(0);
        click(R.id.btn_add_to_favourite);
        assertTrue(likeButton().isLiked());
        // Liking wallpapers 1 and 2 gives the favourites list two items.
        swipeTo(1);
        click(R.id.btn_add_to_favourite);
        click(R.id.btn_close);

        shadowOf(activity).clickMenuItem(R.id.action_favourites);
        idleUntil(() -> itemCount() == 2);

        grid().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_deviation).performClick();
        idle();
        assertTrue(likeButton().isLiked());
        // the favourites list follows the unlike on the main thread
        whileBackgroundBusy(() -> {
            click(R.id.btn_add_to_favourite);
            click(R.id.btn_close);
            // No idle call precedes this check, so the removal must happen during the two clicks.
            assertEquals(1, itemCount());
        });
    }

    @Test
    public void downloadsShowInMyWallpapersUntilTheirFileIsGone() throws Exception {
        open(0);
        click(R.id.btn_download);
        idleUntil(() -> latestToast() != null && latestToast().endsWith("wall_1.png"));
        swipeTo(1);
        click(R.id.btn_download);
        // wallpaper 2 is green.jpg
        idleUntil(() -> latestToast().endsWith("wall_2.jpg"));
        click(R.id.btn_close);

        shadowOf(activity).clickMenuItem(R.id.action_my_wallpapers);
        idleUntil(() -> itemCount() == 2);
        // A model holding only id 3 is announced as downloaded; with the background held, the open
        // list must add it from the broadcast alone.
        WallpaperModel third = new WallpaperModel();
        third.setWallpaperId(3);
        whileBackgroundBusy(() -> {
            WallpaperBroadcasts.sendDownloadDone(activity, third);
            idle();
            assertEquals(3, itemCount());
        });
        activity.onBackPressed();
        idle();

        // With wall_1.png deleted, the reopened list drops wallpaper 1; wallpaper 3 has no file
        // either, which leaves wallpaper 2.
        assertTrue(new File(WallpaperDownloader.getDownloadFolder(), "wall_1.png").delete());
        shadowOf(activity).clickMenuItem(R.id.action_my_wallpapers);
        idleUntil(() -> itemCount() == 1);
    }
}
