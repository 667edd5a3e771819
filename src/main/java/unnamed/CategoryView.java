package unnamed;

public interface CategoryView {
    void setupViews();
}
