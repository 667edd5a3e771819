package unnamed;

import android.content.Context;

/**
 * Downloaded wallpapers whose file is still on disk, read off the main thread.
 */
public class MyWallpaperPresenterImpl implements MyWallpaperPresenter {
    private final MyWallpaperView view;
    private final WallpaperDatabase database;

    public MyWallpaperPresenterImpl(MyWallpaperView view, Context context) {
        this.view = view;
        this.database = WallpaperDatabase.getInstance(context);
    }

    @Override
    public void start() {
        view.initView();
    }

    @Override
    public void loadMyWallpapers() {
        TaskExecutor.getInstance().load(database::getDownloadedWallpapers, view::showWallpapers);
    }
}
