/*
 * Stateless RxJava Consumer that casts each received value to Throwable and forwards it to
 * InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$2; a single shared instance
 * is reused.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Consumer;

final class StreamFailureConsumer implements Consumer<Object> {
  private static final StreamFailureConsumer INSTANCE = new StreamFailureConsumer();

  private StreamFailureConsumer() {}

  public static Consumer<Object> getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object throwable) throws Exception {
    InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$2((Throwable) throwable);
  }
}
