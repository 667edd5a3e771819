/*
 * RxJava Function bound to a TaskCompletionSource; it casts each input to Throwable and returns
 * what DisplayCallbacksImpl._lambda$maybeToTask$10 yields for that source and throwable.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.reactivex.functions.Function;

final class DisplayErrorMapper implements Function<Object, Object> {
  private final TaskCompletionSource source;

  private DisplayErrorMapper(TaskCompletionSource source) {
    this.source = source;
  }

  public static Function<Object, Object> create(TaskCompletionSource source) {
    return new DisplayErrorMapper(source);
  }

  @Override
  public Object apply(Object throwable) throws Exception {
    // Input that is not a Throwable fails with ClassCastException.
    return DisplayCallbacksImpl._lambda$maybeToTask$10(source, (Throwable) throwable);
  }
}
