package com.google.firebase.inappmessaging.internal;

import unnamed.za;

/**
 * Stateless action run when the impression-store write completes.
 */
final class ImpressionStoreCompletionAction implements za {
    private static final ImpressionStoreCompletionAction instance = new ImpressionStoreCompletionAction();

    private ImpressionStoreCompletionAction() {
    }

    public static za lambdaFactory$() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        DisplayCallbacksImpl._lambda$logToImpressionStore$8();
    }
}
