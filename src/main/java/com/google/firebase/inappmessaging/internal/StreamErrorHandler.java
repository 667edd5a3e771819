/*
 * Shared stateless consumer that casts each received object to Throwable and hands it to a static
 * InAppMessageStreamManager helper.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Consumer;

final class StreamErrorHandler implements Consumer<Object> {
    private static final StreamErrorHandler instance = new StreamErrorHandler();

    private StreamErrorHandler() {
    }

    public static Consumer<Object> lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$18((Throwable) obj);
    }
}
