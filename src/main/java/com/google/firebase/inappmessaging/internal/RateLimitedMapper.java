package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.model.RateLimit;

import io.reactivex.functions.Function;

/**
 * Adapts a lambda to Function for the rate-limited check: the stored RateLimitProto.RateLimit is
 * passed with the captured client and limit.
 */
final class RateLimitedMapper implements Function<Object, Object> {
    private final RateLimiterClient arg$1;
    private final RateLimit arg$2;

    private RateLimitedMapper(RateLimiterClient rateLimiterClient, RateLimit rateLimit) {
        this.arg$1 = rateLimiterClient;
        this.arg$2 = rateLimit;
    }

    public static Function<Object, Object> lambdaFactory$(RateLimiterClient rateLimiterClient, RateLimit rateLimit) {
        return new RateLimitedMapper(rateLimiterClient, rateLimit);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return RateLimiterClient._lambda$isRateLimited$5(this.arg$1, this.arg$2, (RateLimitProto.RateLimit) obj);
    }
}
