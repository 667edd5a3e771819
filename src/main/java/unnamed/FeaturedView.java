package unnamed;

import com.zenrovik.neymarwallpaperhd.base.model.WallpaperModel;

import java.util.ArrayList;

public interface FeaturedView {
    void setupViews();

    void showContent();

    void appendWallpapers(ArrayList<WallpaperModel> wallpapers, int page, int processed);
}
