package com.google.firebase.inappmessaging.model;

/** Stand-in for the In-App Messaging SDK part that no registry serves: at most limit events under limiterKey in each timeToLiveMillis. */
public final class RateLimit {
  private final String limiterKey;
  private final long limit;
  private final long timeToLiveMillis;

  public RateLimit(String limiterKey, long limit, long timeToLiveMillis) {
    this.limiterKey = limiterKey;
    this.limit = limit;
    this.timeToLiveMillis = timeToLiveMillis;
  }

  public String limiterKey() {
    return limiterKey;
  }

  public long limit() {
    return limit;
  }

  public long timeToLiveMillis() {
    return timeToLiveMillis;
  }
}
