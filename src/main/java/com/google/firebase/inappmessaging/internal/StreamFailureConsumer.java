package com.google.firebase.inappmessaging.internal;

import unnamed.bb;

final class StreamFailureConsumer implements bb {
  private static final StreamFailureConsumer INSTANCE = new StreamFailureConsumer();

  private StreamFailureConsumer() {}

  public static bb getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object throwable) throws Exception {
    // Hands stream failures to the manager's handler; stateless, so one shared instance is used.
    InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$2((Throwable) throwable);
  }
}
