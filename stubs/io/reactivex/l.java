package io.reactivex;

import java.util.List;

/**
 * Stand-in for RxJava's Flowable under the name the build lost: m(list) hands on to
 * Flowable.fromIterable.
 */
public final class l {
  private l() {}

  public static <T> Flowable<T> m(List<T> list) {
    return Flowable.fromIterable(list);
  }
}
