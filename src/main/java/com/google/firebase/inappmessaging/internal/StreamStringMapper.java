package com.google.firebase.inappmessaging.internal;

import unnamed.cb;

/**
 * Maps each event String through the manager's helper for the stream being built.
 */
final class StreamStringMapper implements cb {
    private final InAppMessageStreamManager arg$1;

    private StreamStringMapper(InAppMessageStreamManager inAppMessageStreamManager) {
        this.arg$1 = inAppMessageStreamManager;
    }

    public static cb lambdaFactory$(InAppMessageStreamManager inAppMessageStreamManager) {
        return new StreamStringMapper(inAppMessageStreamManager);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$20(this.arg$1, (String) obj);
    }
}
