package com.google.firebase.inappmessaging.internal;

import unnamed.bb;

/**
 * Shared stateless handler for impression-store errors, routed to a static helper.
 */
final class ImpressionStoreErrorHandler implements bb {
    private static final ImpressionStoreErrorHandler instance = new ImpressionStoreErrorHandler();

    private ImpressionStoreErrorHandler() {
    }

    public static bb lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        DisplayCallbacksImpl._lambda$logToImpressionStore$7((Throwable) obj);
    }
}
