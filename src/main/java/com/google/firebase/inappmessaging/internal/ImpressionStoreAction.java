package com.google.firebase.inappmessaging.internal;

import unnamed.za;

/**
 * Stateless completion action for the impression-store write; one instance is reused.
 */
final class ImpressionStoreAction implements za {
    private static final ImpressionStoreAction instance = new ImpressionStoreAction();

    private ImpressionStoreAction() {
    }

    public static za lambdaFactory$() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        DisplayCallbacksImpl._lambda$logToImpressionStore$6();
    }
}
