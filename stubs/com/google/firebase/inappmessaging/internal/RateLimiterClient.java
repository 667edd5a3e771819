package com.google.firebase.inappmessaging.internal;

import android.util.Log;

import com.google.firebase.inappmessaging.model.RateLimit;

import io.reactivex.Completable;

import java.util.HashMap;
import java.util.Map;
import java.util.function.LongSupplier;

/**
 * Stand-in for the In-App Messaging SDK part that no registry serves. Keeps the rate-limit counters in memory; a counter counts until its limit's time to live
 * has passed since it started.
 */
public class RateLimiterClient {
  private final LongSupplier clock;
  RateLimitProto.RateLimit cachedRateLimits;

  public RateLimiterClient(LongSupplier clock) {
    this.clock = clock;
  }

  void initInMemCache(RateLimitProto.RateLimit rateLimits) {
    cachedRateLimits = rateLimits;
  }

  static void _lambda$getRateLimits$7(RateLimiterClient client, Throwable throwable) {
    Log.e("FIAM.Headless", "Could not load the rate limits", throwable);
    client.cachedRateLimits = null;
  }

  /** Keeps a stored counter while it is still within its limit's time to live. */
  static boolean _lambda$increment$0(
      RateLimiterClient client, RateLimit limit, RateLimitProto.Counter counter) {
    return !client.isExpired(counter, limit);
  }

  /** The counters with the one under the limit's key raised by one. */
  static RateLimitProto.RateLimit _lambda$increment$1(
      RateLimitProto.RateLimit rateLimits, RateLimit limit, RateLimitProto.Counter counter) {
    Map<String, RateLimitProto.Counter> limits = new HashMap<>(rateLimits.getLimitsMap());
    limits.put(limit.limiterKey(),
        new RateLimitProto.Counter(counter.getValue() + 1, counter.getStartTimeEpoch()));
    return new RateLimitProto.RateLimit(limits);
  }

  static void _lambda$increment$2(RateLimiterClient client, RateLimitProto.RateLimit rateLimits) {
    client.initInMemCache(rateLimits);
  }

  /** Keeping the new counters, as a completable. */
  static Completable _lambda$increment$3(
      RateLimiterClient client, RateLimitProto.RateLimit rateLimits) {
    return Completable.fromAction(RateLimitIncrementAction.lambdaFactory$(client, rateLimits));
  }

  /** The counter under the limit's key, or a new one from now when it is missing or expired. */
  static RateLimitProto.Counter _lambda$increment$4(
      RateLimiterClient client, RateLimit limit, RateLimitProto.RateLimit rateLimits) {
    RateLimitProto.Counter counter = rateLimits.getLimitsMap().get(limit.limiterKey());
    if (counter == null || client.isExpired(counter, limit)) {
      return new RateLimitProto.Counter(0, client.clock.getAsLong());
    }
    return counter;
  }

  static Boolean _lambda$isRateLimited$5(
      RateLimiterClient client, RateLimit limit, RateLimitProto.RateLimit rateLimits) {
    RateLimitProto.Counter counter = rateLimits.getLimitsMap().get(limit.limiterKey());
    return counter != null && _lambda$isRateLimited$6(client, limit, counter);
  }

  /** A live counter that has reached its limit. */
  static boolean _lambda$isRateLimited$6(
      RateLimiterClient client, RateLimit limit, RateLimitProto.Counter counter) {
    return !client.isExpired(counter, limit) && counter.getValue() >= limit.limit();
  }

  private boolean isExpired(RateLimitProto.Counter counter, RateLimit limit) {
    return clock.getAsLong() - counter.getStartTimeEpoch() > limit.timeToLiveMillis();
  }
}
