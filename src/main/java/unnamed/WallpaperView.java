/*
 * Callbacks the presenter uses to set up the list, show emptiness and append a page.
 */
package unnamed;

import com.zenrovik.neymarwallpaperhd.base.model.WallpaperModel;

import java.util.ArrayList;

public interface WallpaperView {
    void setupRecyclerView();

    void updateEmptyState();

    void appendWallpapers(ArrayList<WallpaperModel> wallpapers, int pageSize);
}
