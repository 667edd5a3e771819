package com.google.firebase.inappmessaging.internal;

import unnamed.bb;

/**
 * Single instance; stream errors are handed to the manager's static helper.
 */
final class StreamErrorHandler implements bb {
    private static final StreamErrorHandler instance = new StreamErrorHandler();

    private StreamErrorHandler() {
    }

    public static bb lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$18((Throwable) obj);
    }
}
