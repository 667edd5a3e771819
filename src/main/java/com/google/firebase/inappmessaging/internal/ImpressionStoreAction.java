/*
 * Stateless Action kept as a single shared instance; running it calls a static
 * DisplayCallbacksImpl helper with no arguments.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Action;

final class ImpressionStoreAction implements Action {
    private static final ImpressionStoreAction instance = new ImpressionStoreAction();

    private ImpressionStoreAction() {
    }

    public static Action lambdaFactory$() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        DisplayCallbacksImpl._lambda$logToImpressionStore$6();
    }
}
