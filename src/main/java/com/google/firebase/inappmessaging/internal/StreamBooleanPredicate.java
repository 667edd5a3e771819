/*
 * Shared stateless predicate that casts each element to Boolean and returns a static
 * InAppMessageStreamManager helper's verdict on it.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Predicate;

final class StreamBooleanPredicate implements Predicate<Object> {
    private static final StreamBooleanPredicate instance = new StreamBooleanPredicate();

    private StreamBooleanPredicate() {
    }

    public static Predicate<Object> lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$9((Boolean) obj);
    }
}
