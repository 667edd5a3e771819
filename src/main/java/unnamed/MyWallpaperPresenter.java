package unnamed;

public interface MyWallpaperPresenter extends BasePresenter {
    void loadMyWallpapers();
}
