/*
 * Shared stateless consumer that casts each received object to Throwable and passes it to a static
 * DisplayCallbacksImpl helper; other types throw ClassCastException.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Consumer;

final class ImpressionStoreErrorConsumer implements Consumer<Object> {
    private static final ImpressionStoreErrorConsumer instance = new ImpressionStoreErrorConsumer();

    private ImpressionStoreErrorConsumer() {
    }

    public static Consumer<Object> lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        DisplayCallbacksImpl._lambda$logToImpressionStore$5((Throwable) obj);
    }
}
