/*
 * Stateless RxJava Consumer that casts each value to Boolean and passes it to
 * InAppMessageStreamManager._lambda$getContentIfNotRateLimited$21; one shared instance serves
 * every caller.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Consumer;

final class RateLimitConsumer implements Consumer<Object> {
  private static final RateLimitConsumer INSTANCE = new RateLimitConsumer();

  private RateLimitConsumer() {}

  public static Consumer<Object> getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object limitExceeded) throws Exception {
    InAppMessageStreamManager._lambda$getContentIfNotRateLimited$21((Boolean) limitExceeded);
  }
}
