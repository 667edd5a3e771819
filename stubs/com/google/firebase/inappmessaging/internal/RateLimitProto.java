package com.google.firebase.inappmessaging.internal;

import java.util.Map;

/** Stand-in for the In-App Messaging SDK part that no registry serves: the stored rate-limit counters, by limiter key. */
public final class RateLimitProto {
  private RateLimitProto() {}

  /** How many events were counted since startTimeEpoch. */
  public static final class Counter {
    private final long value;
    private final long startTimeEpoch;

    public Counter(long value, long startTimeEpoch) {
      this.value = value;
      this.startTimeEpoch = startTimeEpoch;
    }

    public long getValue() {
      return value;
    }

    public long getStartTimeEpoch() {
      return startTimeEpoch;
    }
  }

  /** Every counter, by limiter key. */
  public static final class RateLimit {
    private final Map<String, Counter> limits;

    public RateLimit(Map<String, Counter> limits) {
      this.limits = limits;
    }

    public Map<String, Counter> getLimitsMap() {
      return limits;
    }
  }
}
