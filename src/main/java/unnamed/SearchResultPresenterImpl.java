package unnamed;

import android.content.Context;

import com.zenrovik.neymarwallpaperhd.base.model.WallpaperModel;

import java.util.ArrayList;

/**
 * Search and category pages from the server, and the liked wallpapers from the local store.
 */
public class SearchResultPresenterImpl implements SearchResultPresenter {
    private final SearchResultView view;
    private final WallpaperDatabase database;

    public SearchResultPresenterImpl(Context context, SearchResultView view) {
        this.view = view;
        this.database = WallpaperDatabase.getInstance(context);
    }

    @Override
    public void start() {
        view.initView();
    }

    @Override
    public void searchWallpapers(String query, int page) {
        load(query, null, page);
    }

    @Override
    public void loadCategoryWallpapers(int categoryId, int page) {
        load(null, categoryId, page);
    }

    private void load(String query, Integer categoryId, final int page) {
        WallpaperClient.fetch(query, categoryId, (page - 1) * WallpaperClient.PAGE_SIZE, new WallpaperClient.Callback() {
            @Override
            public void onLoaded(ArrayList<WallpaperModel> wallpapers, int processed) {
                view.onResultsLoaded(wallpapers, page, processed);
            }

            @Override
            public void onFailed() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void loadFavourites() {
        TaskExecutor.getInstance().load(database::getLikedWallpapers, view::setWallpapers);
    }
}
