package com.zenrovik.neymarwallpaperhd.base.broadcast;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.zenrovik.neymarwallpaperhd.base.model.WallpaperModel;

/**
 * Local broadcasts that keep My wallpapers and Favourites in step with the detail screen.
 */
public class WallpaperBroadcasts {
    public static final String ACTION_DOWNLOAD_DONE = "com.app.wallpapergraffiti.NOTIFY_DOWNLOAD_DONE";
    public static final String ACTION_CHANGE_LIKE = "com.app.wallpapergraffiti.NOTIFY_CHANGE_LIKE";

    public static void sendDownloadDone(Context context, WallpaperModel model) {
        Intent intent = new Intent(ACTION_DOWNLOAD_DONE);
        intent.putExtra("deviation", model);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendLikeChange(Context context, WallpaperModel model, boolean isLike) {
        Intent intent = new Intent(ACTION_CHANGE_LIKE);
        intent.putExtra("deviation", model);
        intent.putExtra("is_like", isLike);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
