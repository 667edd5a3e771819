package com.zenrovik.neymarwallpaperhd;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenrovik.neymarwallpaperhd.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.function.BooleanSupplier;

import unnamed.AppSettings;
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
        server = new WallpaperServer(0, new File("stubs/wallpaperserver"));
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        controller = Robolectric.buildActivity(MainActivity.class);
        controller.create();
        AppSettings.getInstance().setServerUrl(server.getBaseUrl());
        controller.start().resume().visible();
        activity = controller.get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    protected Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected RecyclerView grid() {
        return current().getView().findViewById(R.id.recycler_view);
    }

    protected int itemCount() {
        RecyclerView grid = grid();
        return grid != null && grid.getAdapter() != null && grid.getVisibility() == View.VISIBLE ? grid.getAdapter().getItemCount() : 0;
    }
}
