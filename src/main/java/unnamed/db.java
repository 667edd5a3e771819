package unnamed;

import io.reactivex.functions.Predicate;

/** RxJava 2's Predicate under the name the build lost; test() hands on to a(). */
public interface db extends Predicate<Object> {
  boolean a(Object value) throws Exception;

  @Override
  default boolean test(Object value) throws Exception {
    return a(value);
  }
}
