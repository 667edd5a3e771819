/*
 * Error consumer that passes each Throwable, with the RateLimiterClient captured at creation, to a
 * static client helper.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Consumer;

final class RateLimitsErrorConsumer implements Consumer<Object> {
    private final RateLimiterClient arg$1;

    private RateLimitsErrorConsumer(RateLimiterClient rateLimiterClient) {
        this.arg$1 = rateLimiterClient;
    }

    /**
     * Returns a new instance per call, bound to the given client.
     */
    public static Consumer<Object> lambdaFactory$(RateLimiterClient rateLimiterClient) {
        return new RateLimitsErrorConsumer(rateLimiterClient);
    }

    @Override
    public void accept(Object obj) throws Exception {
        RateLimiterClient._lambda$getRateLimits$7(this.arg$1, (Throwable) obj);
    }
}
