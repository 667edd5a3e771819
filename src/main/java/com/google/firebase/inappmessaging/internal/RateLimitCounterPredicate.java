/*
 * Predicate that tests each RateLimitProto.Counter by calling a static RateLimiterClient helper
 * with the client and model RateLimit captured at creation.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.model.RateLimit;

import io.reactivex.functions.Predicate;

final class RateLimitCounterPredicate implements Predicate<Object> {
    private final RateLimiterClient arg$1;
    private final RateLimit arg$2;

    private RateLimitCounterPredicate(RateLimiterClient rateLimiterClient, RateLimit rateLimit) {
        this.arg$1 = rateLimiterClient;
        this.arg$2 = rateLimit;
    }

    public static Predicate<Object> lambdaFactory$(RateLimiterClient rateLimiterClient, RateLimit rateLimit) {
        return new RateLimitCounterPredicate(rateLimiterClient, rateLimit);
    }

    @Override
    public boolean test(Object obj) throws Exception {
        // The helper's boolean is returned unchanged, so a filter using this keeps exactly the
        // counters the helper accepts.
        return RateLimiterClient._lambda$isRateLimited$6(this.arg$1, this.arg$2, (RateLimitProto.Counter) obj);
    }
}
