package unnamed;

import com.zenrovik.neymarwallpaperhd.base.model.WallpaperModel;

import java.util.ArrayList;

public interface MyWallpaperView {
    void initView();

    void showWallpapers(ArrayList<WallpaperModel> wallpapers);
}
