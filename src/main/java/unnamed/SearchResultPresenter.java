package unnamed;

public interface SearchResultPresenter extends BasePresenter {
    void searchWallpapers(String query, int page);

    void loadCategoryWallpapers(int categoryId, int page);

    void loadFavourites();
}
