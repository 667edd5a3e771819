/*
 * Single shared, stateless Action; running it calls a no-argument static InAppMessageStreamManager
 * helper.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Action;

final class StreamCompletionAction implements Action {
    private static final StreamCompletionAction instance = new StreamCompletionAction();

    private StreamCompletionAction() {
    }

    public static Action lambdaFactory$() {
        // Returns the same instance on every call.
        return instance;
    }

    @Override
    public void run() throws Exception {
        InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$3();
    }
}
