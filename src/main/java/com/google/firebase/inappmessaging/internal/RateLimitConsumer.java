package com.google.firebase.inappmessaging.internal;

import unnamed.bb;

final class RateLimitConsumer implements bb {
  private static final RateLimitConsumer INSTANCE = new RateLimitConsumer();

  private RateLimitConsumer() {}

  public static bb getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object limitExceeded) throws Exception {
    // Passes each rate limit result to the manager's handler; stateless shared instance.
    InAppMessageStreamManager._lambda$getContentIfNotRateLimited$21((Boolean) limitExceeded);
  }
}
