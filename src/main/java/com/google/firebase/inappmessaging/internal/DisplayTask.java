/*
 * Callable bound to a TaskCompletionSource; each call returns the result of
 * DisplayCallbacksImpl._lambda$maybeToTask$9 for that source.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

final class DisplayTask implements Callable {
  private final TaskCompletionSource source;

  private DisplayTask(TaskCompletionSource source) {
    this.source = source;
  }

  /**
   * Each call to create binds a new task to the given source.
   */
  public static Callable create(TaskCompletionSource source) {
    return new DisplayTask(source);
  }

  @Override
  public Object call() throws Exception {
    return DisplayCallbacksImpl._lambda$maybeToTask$9(source);
  }
}
