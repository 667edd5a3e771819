/*
 * RxJava Consumer that completes its captured TaskCompletionSource with the first value it
 * receives.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.reactivex.functions.Consumer;

final class TaskResultConsumer implements Consumer<Object> {
  private final TaskCompletionSource source;

  private TaskResultConsumer(TaskCompletionSource source) {
    this.source = source;
  }

  public static Consumer<Object> create(TaskCompletionSource source) {
    return new TaskResultConsumer(source);
  }

  @Override
  public void accept(Object result) {
    // TaskCompletionSource.setResult throws if the task is already complete, so a second value
    // fails here.
    source.setResult(result);
  }
}
