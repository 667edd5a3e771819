/*
 * Stateless RxJava Function that casts each input to Throwable and returns what
 * InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$5 yields for it; one instance
 * serves every caller.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Function;

final class RecoveryErrorMapper implements Function<Object, Object> {
  private static final RecoveryErrorMapper INSTANCE = new RecoveryErrorMapper();

  private RecoveryErrorMapper() {}

  public static Function<Object, Object> getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object throwable) throws Exception {
    return InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$5(
        (Throwable) throwable);
  }
}
