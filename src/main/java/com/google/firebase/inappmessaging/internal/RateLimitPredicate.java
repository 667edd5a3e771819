package com.google.firebase.inappmessaging.internal;

import unnamed.db;

final class RateLimitPredicate implements db {
  private static final RateLimitPredicate INSTANCE = new RateLimitPredicate();

  private RateLimitPredicate() {}

  public static db getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean a(Object limitExceeded) throws Exception {
    // Filters rate limit results by the manager's rule; stateless, so one shared instance is used.
    return InAppMessageStreamManager._lambda$getContentIfNotRateLimited$22((Boolean) limitExceeded);
  }
}
