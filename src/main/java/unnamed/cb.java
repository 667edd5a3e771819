package unnamed;

import io.reactivex.functions.Function;

/** RxJava 2's Function under the name the build lost. */
public interface cb extends Function<Object, Object> {
}
