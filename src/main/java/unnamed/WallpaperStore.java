/*
 * Declares no members of its own; it only extends BasePresenter.
 */
package unnamed;

public interface WallpaperStore extends BasePresenter {
}
