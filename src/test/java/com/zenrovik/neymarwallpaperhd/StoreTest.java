package com.zenrovik.neymarwallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.like.LikeButton;

import org.junit.Test;

import java.io.File;

import unnamed.WallpaperDownloader;

public class StoreTest extends AppTestBase {

    private LikeButton likeButton() {
        return activity.findViewById(R.id.btn_add_to_favourite);
    }

    @Test
    public void likedWallpapersShowInFavouritesAndUnlikedLeave() throws Exception {
        open(0);
        click(R.id.btn_add_to_favourite);
        assertTrue(likeButton().g());
        swipeTo(1);
        click(R.id.btn_add_to_favourite);
        click(R.id.btn_close);

        shadowOf(activity).clickMenuItem(R.id.action_favourites);
        idleUntil(() -> itemCount() == 2);

        grid().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_deviation).performClick();
        idle();
        assertTrue(likeButton().g());
        click(R.id.btn_add_to_favourite);
        click(R.id.btn_close);
        idleUntil(() -> itemCount() == 1);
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
        activity.onBackPressed();
        idle();

        assertTrue(new File(WallpaperDownloader.getDownloadFolder(), "wall_1.png").delete());
        shadowOf(activity).clickMenuItem(R.id.action_my_wallpapers);
        idleUntil(() -> itemCount() == 1);
    }
}
