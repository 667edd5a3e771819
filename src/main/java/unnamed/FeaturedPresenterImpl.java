package unnamed;

import android.content.Context;

import com.zenrovik.neymarwallpaperhd.base.model.WallpaperModel;

import java.util.ArrayList;

/**
 * Featured pages are the default query's pages; page p starts at offset (p - 1) * 25.
 */
public class FeaturedPresenterImpl implements FeaturedPresenter {
    private final FeaturedView view;

    public FeaturedPresenterImpl(Context context, FeaturedView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.setupViews();
    }

    @Override
    public void loadWallpapers(final int page) {
        WallpaperClient.fetch(AppSettings.getInstance().getDefaultQuery(), null, (page - 1) * WallpaperClient.PAGE_SIZE, new WallpaperClient.Callback() {
            @Override
            public void onLoaded(ArrayList<WallpaperModel> wallpapers, int processed) {
                view.appendWallpapers(wallpapers, page, processed);
            }

            @Override
            public void onFailed() {
                view.showContent();
            }
        });
    }
}
