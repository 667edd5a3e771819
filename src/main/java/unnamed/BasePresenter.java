package unnamed;

/**
 * Presenter of one screen; start() runs once the screen's views are bound and calls its setup
 * method.
 */
public interface BasePresenter {
    void start();
}
