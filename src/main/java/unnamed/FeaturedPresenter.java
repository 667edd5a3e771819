package unnamed;

public interface FeaturedPresenter extends BasePresenter {
    void loadWallpapers(int page);
}
