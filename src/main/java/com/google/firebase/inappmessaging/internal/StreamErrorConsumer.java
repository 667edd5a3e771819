/*
 * Stateless RxJava Consumer that casts each value to Throwable and hands it to
 * InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$4; one shared instance serves
 * every caller.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Consumer;

final class StreamErrorConsumer implements Consumer<Object> {
  private static final StreamErrorConsumer INSTANCE = new StreamErrorConsumer();

  private StreamErrorConsumer() {}

  public static Consumer<Object> getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object throwable)  throws Exception {
    InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$4((Throwable) throwable);
  }
}
