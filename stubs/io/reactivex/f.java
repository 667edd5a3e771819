package io.reactivex;

/**
 * Stand-in for RxJava's emitter under the name the build lost: c(value) emits the next value.
 */
public interface f<T> {
  void c(T value);
}
