package com.google.firebase.inappmessaging.internal;

import unnamed.za;

/**
 * Shared stateless action run when the stream completes.
 */
final class StreamCompletionAction implements za {
    private static final StreamCompletionAction instance = new StreamCompletionAction();

    private StreamCompletionAction() {
    }

    public static za lambdaFactory$() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$3();
    }
}
