package com.google.firebase.inappmessaging.internal;

import unnamed.bb;

/**
 * Shared consumer routing stream Throwables to the manager's static helper.
 */
final class FirebaseStreamErrorConsumer implements bb {
    private static final FirebaseStreamErrorConsumer instance = new FirebaseStreamErrorConsumer();

    private FirebaseStreamErrorConsumer() {
    }

    public static bb lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$7((Throwable) obj);
    }
}
