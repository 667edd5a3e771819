/*
 * Stateless RxJava Predicate whose answer for each Boolean is the one from
 * InAppMessageStreamManager._lambda$getContentIfNotRateLimited$22; one shared instance serves
 * every caller.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Predicate;

final class RateLimitPredicate implements Predicate<Object> {
  private static final RateLimitPredicate INSTANCE = new RateLimitPredicate();

  private RateLimitPredicate() {}

  public static Predicate<Object> getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object limitExceeded) throws Exception {
    return InAppMessageStreamManager._lambda$getContentIfNotRateLimited$22((Boolean) limitExceeded);
  }
}
