/*
 * Single shared, stateless Action whose run calls a static DisplayCallbacksImpl helper;
 * lambdaFactory$ always returns the same instance.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Action;

final class ImpressionStoreCompletionAction implements Action {
    private static final ImpressionStoreCompletionAction instance = new ImpressionStoreCompletionAction();

    private ImpressionStoreCompletionAction() {
    }

    public static Action lambdaFactory$() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        DisplayCallbacksImpl._lambda$logToImpressionStore$8();
    }
}
