/*
 * Passes each flag query and update straight to the shared WallpaperDatabase, and relays
 * WallpaperClient pages to the WallpaperView. start only asks the view to set up its list;
 * loadWallpapers then either appends a page or refreshes the empty state.
 */
package unnamed;

import android.content.Context;

import com.zenrovik.neymarwallpaperhd.base.model.WallpaperModel;

import java.util.ArrayList;

/**
 * Like and download state of the detail screen in the local store, and its pages when it opens
 * with no list.
 */
public class WallpaperPresenterImpl implements WallpaperPresenter {
    private final WallpaperView view;
    private final WallpaperDatabase database;

    public WallpaperPresenterImpl(Context context, WallpaperView view) {
        this.view = view;
        // Comes from WallpaperDatabase.getInstance, so presenters share one store instance.
        this.database = WallpaperDatabase.getInstance(context);
    }

    @Override
    public void start() {
        view.setupRecyclerView();
    }

    @Override
    public boolean isFavourite(String id) {
        return database.isLiked(id);
    }

    @Override
    public boolean isDownloaded(String id) {
        return database.isDownloaded(id);
    }

    @Override
    public void setFavourite(WallpaperModel model, boolean liked) {
        database.updateLiked(model, liked);
    }

    @Override
    public void saveDownloaded(WallpaperModel model) {
        // Keyed by the wallpaper id as a string, so downloading the same wallpaper again updates
        // its record instead of inserting a second one.
        if (database.exists(String.valueOf(model.getWallpaperId()))) {
            database.update(model);
        } else {
            database.insert(model);
        }
    }

    @Override
    public void loadWallpapers(int offset) {
        // Always uses the settings' default query and no category.
        WallpaperClient.fetch(AppSettings.getInstance().getDefaultQuery(), null, offset, new WallpaperClient.Callback() {
            @Override
            public void onLoaded(ArrayList<WallpaperModel> wallpapers, int processed) {
                // The view gets the fixed 25 even when fewer entries arrive because some lacked
                // images; processed is not used.
                view.appendWallpapers(wallpapers, WallpaperClient.PAGE_SIZE);
            }

            @Override
            public void onFailed() {
                // A failed fetch only refreshes the empty state; nothing is retried here.
                view.updateEmptyState();
            }
        });
    }
}
