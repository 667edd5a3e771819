/*
 * Consumer that loads a RateLimitProto.RateLimit into the in-memory cache via initInMemCache on
 * the RateLimiterClient captured at creation.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Consumer;

final class RateLimitCacheInitializer implements Consumer<Object> {
    private final RateLimiterClient arg$1;

    private RateLimitCacheInitializer(RateLimiterClient rateLimiterClient) {
        this.arg$1 = rateLimiterClient;
    }

    public static Consumer<Object> lambdaFactory$(RateLimiterClient rateLimiterClient) {
        return new RateLimitCacheInitializer(rateLimiterClient);
    }

    @Override
    public void accept(Object obj) {
        // Other element types throw ClassCastException.
        this.arg$1.initInMemCache((RateLimitProto.RateLimit) obj);
    }
}
