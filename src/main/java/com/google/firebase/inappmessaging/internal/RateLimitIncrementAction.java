/*
 * Action that runs a static RateLimiterClient helper with the client and a
 * RateLimitProto.RateLimit, both bound when the action is built.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Action;

final class RateLimitIncrementAction implements Action {
    private final RateLimiterClient arg$1;
    /**
     * This is the stored proto form, not the model RateLimit held by the sibling predicates.
     */
    private final RateLimitProto.RateLimit arg$2;

    private RateLimitIncrementAction(RateLimiterClient rateLimiterClient, RateLimitProto.RateLimit rateLimit) {
        this.arg$1 = rateLimiterClient;
        this.arg$2 = rateLimit;
    }

    public static Action lambdaFactory$(RateLimiterClient rateLimiterClient, RateLimitProto.RateLimit rateLimit) {
        return new RateLimitIncrementAction(rateLimiterClient, rateLimit);
    }

    @Override
    public void run() throws Exception {
        RateLimiterClient._lambda$increment$2(this.arg$1, this.arg$2);
    }
}
