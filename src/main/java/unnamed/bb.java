package unnamed;

import io.reactivex.functions.Consumer;

/** RxJava 2's Consumer under the name the build lost. */
public interface bb extends Consumer<Object> {
}
