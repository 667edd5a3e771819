/*
 * Contract for the detail screen's state: liked and downloaded flags, saving downloads, and
 * loading pages by offset.
 */
package unnamed;

import com.zenrovik.neymarwallpaperhd.base.model.WallpaperModel;

public interface WallpaperPresenter extends WallpaperStore {
    boolean isFavourite(String id);

    boolean isDownloaded(String id);

    void setFavourite(WallpaperModel model, boolean liked);

    void saveDownloaded(WallpaperModel model);

    void loadWallpapers(int offset);
}
