/*
 * Function that maps each RateLimitProto.RateLimit through a static RateLimiterClient helper, with
 * the client captured at creation as first argument.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Function;

final class RateLimitIncrementFunction implements Function<Object, Object> {
    private final RateLimiterClient arg$1;

    private RateLimitIncrementFunction(RateLimiterClient rateLimiterClient) {
        this.arg$1 = rateLimiterClient;
    }

    public static Function<Object, Object> lambdaFactory$(RateLimiterClient rateLimiterClient) {
        return new RateLimitIncrementFunction(rateLimiterClient);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Non-RateLimit input throws ClassCastException before the helper runs.
        return RateLimiterClient._lambda$increment$3(this.arg$1, (RateLimitProto.RateLimit) obj);
    }
}
