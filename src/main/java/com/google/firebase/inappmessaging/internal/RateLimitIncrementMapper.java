/*
 * Function that maps each RateLimitProto.Counter through a static RateLimiterClient helper,
 * together with a stored proto RateLimit and a model RateLimit captured at creation.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.model.RateLimit;

import io.reactivex.functions.Function;

final class RateLimitIncrementMapper implements Function<Object, Object> {
    private final RateLimitProto.RateLimit arg$1;
    private final RateLimit arg$2;

    /**
     * Parameter order matters: the proto limit comes first and the model limit second, matching
     * the helper's argument order.
     */
    private RateLimitIncrementMapper(RateLimitProto.RateLimit rateLimit, RateLimit rateLimit2) {
        this.arg$1 = rateLimit;
        this.arg$2 = rateLimit2;
    }

    public static Function<Object, Object> lambdaFactory$(RateLimitProto.RateLimit rateLimit, RateLimit rateLimit2) {
        return new RateLimitIncrementMapper(rateLimit, rateLimit2);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return RateLimiterClient._lambda$increment$1(this.arg$1, this.arg$2, (RateLimitProto.Counter) obj);
    }
}
