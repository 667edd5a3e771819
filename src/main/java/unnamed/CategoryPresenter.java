package unnamed;

public interface CategoryPresenter extends BasePresenter {
}
