package com.google.firebase.inappmessaging.internal;

import unnamed.db;

/**
 * Stateless predicate over Boolean elements; the decision is made by the manager's static helper.
 */
final class StreamBooleanPredicate implements db {
    private static final StreamBooleanPredicate instance = new StreamBooleanPredicate();

    private StreamBooleanPredicate() {
    }

    public static db lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean a(Object obj) throws Exception {
        return InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$9((Boolean) obj);
    }
}
