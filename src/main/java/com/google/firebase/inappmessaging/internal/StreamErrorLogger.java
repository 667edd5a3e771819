/*
 * Shared stateless error consumer like StreamErrorHandler but routed to a different static
 * InAppMessageStreamManager helper, so swapping the two changes which handler runs.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Consumer;

final class StreamErrorLogger implements Consumer<Object> {
    private static final StreamErrorLogger instance = new StreamErrorLogger();

    private StreamErrorLogger() {
    }

    public static Consumer<Object> lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$15((Throwable) obj);
    }
}
