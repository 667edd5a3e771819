/*
 * Single shared error consumer: each Throwable goes to a different static DisplayCallbacksImpl
 * helper than ImpressionStoreErrorConsumer uses, so the two are not interchangeable.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Consumer;

final class ImpressionStoreErrorHandler implements Consumer<Object> {
    private static final ImpressionStoreErrorHandler instance = new ImpressionStoreErrorHandler();

    private ImpressionStoreErrorHandler() {
    }

    public static Consumer<Object> lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        DisplayCallbacksImpl._lambda$logToImpressionStore$7((Throwable) obj);
    }
}
