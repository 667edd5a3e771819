package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.model.RateLimit;

import io.reactivex.functions.Function;

/**
 * Adapts a lambda to Function: each element is cast to RateLimitProto.RateLimit and handed, with
 * the client and limit captured here, to the increment helper.
 */
final class RateLimitCheckMapper implements Function<Object, Object> {
    private final RateLimiterClient arg$1;
    private final RateLimit arg$2;

    private RateLimitCheckMapper(RateLimiterClient rateLimiterClient, RateLimit rateLimit) {
        this.arg$1 = rateLimiterClient;
        this.arg$2 = rateLimit;
    }

    public static Function<Object, Object> lambdaFactory$(RateLimiterClient rateLimiterClient, RateLimit rateLimit) {
        return new RateLimitCheckMapper(rateLimiterClient, rateLimit);
    }

    /**
     * A non-RateLimitProto.RateLimit element throws ClassCastException here, before the helper
     * runs.
     */
    @Override
    public Object apply(Object obj) throws Exception {
        return RateLimiterClient._lambda$increment$4(this.arg$1, this.arg$2, (RateLimitProto.RateLimit) obj);
    }
}
