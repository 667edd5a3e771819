package unnamed;

import com.zenrovik.neymarwallpaperhd.base.model.WallpaperModel;

import java.util.ArrayList;

public interface SearchResultView {
    void initView();

    void hideLoading();

    void onResultsLoaded(ArrayList<WallpaperModel> wallpapers, int page, int processed);

    void setWallpapers(ArrayList<WallpaperModel> wallpapers);

    boolean isLoadEnabled();
}
