/*
 * Stateless error consumer shared as a single instance; each Throwable it receives is handed to a
 * static InAppMessageStreamManager helper.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Consumer;

final class FirebaseStreamErrorConsumer implements Consumer<Object> {
    private static final FirebaseStreamErrorConsumer instance = new FirebaseStreamErrorConsumer();

    private FirebaseStreamErrorConsumer() {
    }

    public static Consumer<Object> lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Non-Throwable input throws ClassCastException.
        InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$7((Throwable) obj);
    }
}
