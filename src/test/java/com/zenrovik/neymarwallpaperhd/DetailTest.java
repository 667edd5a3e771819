/*
 * Robolectric tests for the wallpaper detail screen: downloading, sharing, setting a wallpaper
 * through the cropper, the floating menu, the ad slot between wallpapers, the storage permission,
 * and the interstitial shown before a detail opens. Each test opens the detail at a grid position
 * or taps the grid, clicks views through the shared base class, and runs the main looper until a
 * condition holds. It then checks toasts, view visibility, started intents and wallpaper bitmaps.
 * Expected file names follow the test server's wallpapers, such as wall_1.png for wallpaper 1.
 */
package com.zenrovik.neymarwallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.ads.NativeAd;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.zenrovik.neymarwallpaperhd.main.fragment.FeaturedFragment;
import com.zenrovik.neymarwallpaperhd.main.fragment.ListDetailWallpaperFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import unnamed.AppSettings;
import unnamed.WallpaperDownloader;

public class DetailTest extends AppTestBase {

    @Test
    public void downloadThenAlreadyDownloadedThenShare() throws Exception {
        open(0);
        click(R.id.btn_download);
        // The download finishes after the click returns, so the test polls for the toast instead
        // of reading it at once.
        idleUntil(() -> latestToast() != null);
        // wallpaper 1 is blue.png: a PNG keeps its extension
        File file = new File(WallpaperDownloader.getDownloadFolder(), "wall_1.png");
        assertEquals(activity.getString(R.string.download_success_format, file.getAbsolutePath()), latestToast());
        assertTrue(file.isFile());
        // A successful download hides its button; the second click below checks that a repeat
        // request reports the same path as already downloaded.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_download).getVisibility());

        click(R.id.btn_download);
        assertEquals(activity.getString(R.string.deviation_already_downloaded, file.getAbsolutePath()), latestToast());

        click(R.id.btn_share_deviation);
        // Sharing starts a chooser whose wrapped intent carries the file as a content URI rather
        // than a file path; that URI's path still ends in the saved file's name.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith("wall_1.png"));
    }

    @Test
    public void setAsHomeLockAndBothThroughTheCropper() throws Exception {
        open(1);
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        // Each case pairs the button to press with the WallpaperManager flag whose bitmap must
        // change; the combined home-and-lock action is checked through the lock bitmap only.
        int[][] cases = {{R.id.btn_set_home_screen, WallpaperManager.FLAG_SYSTEM}, {R.id.btn_set_as_lock_screen, WallpaperManager.FLAG_LOCK}, {R.id.label_set_home_and_lock_screen, WallpaperManager.FLAG_LOCK}};
        for (int[] action : cases) {
            // This is captured first so that assertNotSame below proves a new bitmap was set for
            // this flag.
            Bitmap before = shadowOf(manager).getBitmap(action[1]);
            // The set-as buttons are visible only while the floating menu is open, so the menu is
            // reopened on each pass.
            click(R.id.btn_floating_menu);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_set_home_screen).getVisibility());
            click(action[0]);
            Intent request = null;
            // The crop request starts only after work that runs off the click, so the loop runs
            // the looper and polls the started-for-result queue for up to 10000 ms of wall time.
            long end = System.currentTimeMillis() + 10000;
            while (request == null && System.currentTimeMillis() < end) {
                idle();
                ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
                request = started == null ? null : started.intent;
            }
            // The cropper is built straight from the captured request, and the test expects it to
            // have set RESULT_OK by the end of onCreate.
            Activity crop = Robolectric.buildActivity(CropImageActivity.class, request).create().get();
            assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
            // This hands the cropper's result intent back to the detail activity as if the cropper
            // had returned; after that, the bitmap for the flag must differ.
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
            Bitmap set = shadowOf(manager).getBitmap(action[1]);
            assertNotSame(before, set);
            // The applied bitmap must match the screen size held in AppSettings in both
            // dimensions.
            assertEquals(AppSettings.getInstance().getScreenWidth(), set.getWidth());
            assertEquals(AppSettings.getInstance().getScreenHeight(), set.getHeight());
        }
    }

    @Test
    public void floatingMenuOpensAndCloses() throws Exception {
        open(0);
        click(R.id.btn_floating_menu);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_blur).getVisibility());
        // Tapping the blur overlay closes the menu. The test waits for the overlay to go because
        // hiding completes only after further looper work.
        click(R.id.layout_blur);
        idleUntil(() -> activity.findViewById(R.id.layout_blur).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_set_home_screen).getVisibility());
    }

    @Test
    public void swipeOntoAdSlotHidesActionsAndCloseReturns() throws Exception {
        open(4);
        swipeTo(5);
        // Position 5 is an ad slot, so share, the floating menu and the favourite button are all
        // hidden there.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_share_deviation).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_floating_menu).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_add_to_favourite).getVisibility());

        // the slot keeps a live ad when it is swiped off and back
        RecyclerView.ViewHolder slot = grid().findViewHolderForAdapterPosition(5);
        // Reflection replaces the holder's private nativeAd field with an ad that records whether
        // destroy was called.
        Field field = slot.getClass().getDeclaredField("nativeAd");
        field.setAccessible(true);
        boolean[] destroyed = {false};
        NativeAd ad = new NativeAd(activity, "YOUR_PLACEMENT_ID") {
            @Override
            public void destroy() {
                destroyed[0] = true;
                super.destroy();
            }
        };
        field.set(slot, ad);
        swipeTo(6);
        swipeTo(5);
        RecyclerView.ViewHolder back = grid().findViewHolderForAdapterPosition(5);
        // The check passes when the holder back at position 5 holds another ad, or still holds the
        // planted ad undestroyed; it fails only if the planted ad is kept after being destroyed.
        assertTrue(field.get(back) != ad || !destroyed[0]);
        click(R.id.btn_close);
        assertTrue(current() instanceof FeaturedFragment);
    }

    @Test
    public void fileAlreadyOnDiskIsRecordedWithoutFetching() throws Exception {
        open(0);
        // With the server stopped, any fetch would fail, so the success toast can only come from
        // the empty file already at wall_1.png.
        server.stop();
        File file = new File(WallpaperDownloader.getDownloadFolder(), "wall_1.png");
        assertTrue(file.createNewFile());
        click(R.id.btn_download);
        // The toast is read without waiting, so the success must be reported within the click
        // itself; the second click proves the file was recorded.
        assertEquals(activity.getString(R.string.download_success_format, file.getAbsolutePath()), latestToast());
        click(R.id.btn_download);
        assertEquals(activity.getString(R.string.deviation_already_downloaded, file.getAbsolutePath()), latestToast());
    }

    @Test
    public void downloadFailureSaysSoAndKeepsTheButton() throws Exception {
        open(0);
        server.stop();
        click(R.id.btn_download);
        idleUntil(() -> activity.getString(R.string.download_fail).equals(latestToast()));
        // The button stays visible after a failure so the download can be tried again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_download).getVisibility());
    }

    @Test
    public void actionWaitsForStoragePermissionThenRuns() throws Exception {
        ListDetailWallpaperFragment detail = open(0);
        // With the permission denied, the click must not start the download, so no toast appears
        // yet.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.btn_download);
        assertEquals(null, latestToast());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The test calls the fragment's result callback directly with request code 2 and a granted
        // result, as the system would after its dialog. The held download then runs, and its toast
        // names wall_1.png.
        detail.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        idleUntil(() -> latestToast() != null && latestToast().endsWith("wall_1.png"));
    }

    @Test
    public void everyFourthWallpaperTapGoesThroughTheInterstitial() throws Exception {
        // The stored tap count starts at 3, so this tap is the fourth and goes through the
        // interstitial.
        activity.getSharedPreferences("PREF_APP", 0).edit().putInt("num_click_wallpaper", 3).apply();
        idleUntil(() -> itemCount() > 0);
        grid().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_deviation).performClick();
        idle();
        // the detail opens only once the interstitial fails to load, as it cannot here
        assertTrue(current() instanceof FeaturedFragment);
        idleUntil(() -> current() instanceof ListDetailWallpaperFragment);
    }

    @Test
    public void interstitialEndingAfterTheActivityIsGoneOpensNothing() throws Exception {
        activity.getSharedPreferences("PREF_APP", 0).edit().putInt("num_click_wallpaper", 3).apply();
        idleUntil(() -> itemCount() > 0);
        grid().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_deviation).performClick();
        // This destroys the activity while the interstitial is still loading. The loop then runs
        // the looper for about 3 seconds (60 passes of 50 ms), and the test passes if nothing
        // throws.
        controller.pause().stop().destroy();
        // the interstitial fails to load here within a second or so, when the grid has no activity
        for (int i = 0; i < 60; i++) {
            idle();
            Thread.sleep(50);
        }
    }
}
