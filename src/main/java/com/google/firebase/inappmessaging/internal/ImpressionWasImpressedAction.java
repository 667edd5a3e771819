/*
 * Stateless Action with a single shared instance; run calls a static DisplayCallbacksImpl helper
 * and passes no arguments.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Action;

final class ImpressionWasImpressedAction implements Action {
    private static final ImpressionWasImpressedAction instance = new ImpressionWasImpressedAction();

    private ImpressionWasImpressedAction() {
    }

    public static Action lambdaFactory$() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        DisplayCallbacksImpl._lambda$updateWasImpressed$1();
    }
}
