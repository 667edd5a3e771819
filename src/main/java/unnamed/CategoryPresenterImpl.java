package unnamed;

public class CategoryPresenterImpl implements CategoryPresenter {
    private final CategoryView view;

    public CategoryPresenterImpl(CategoryView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.setupViews();
    }
}
