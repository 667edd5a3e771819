package unnamed;

import io.reactivex.functions.Action;

/** RxJava 2's Action under the name the build lost. */
public interface za extends Action {
}
