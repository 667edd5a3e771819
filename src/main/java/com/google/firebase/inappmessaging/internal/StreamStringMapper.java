/*
 * Function that maps each String through a static InAppMessageStreamManager helper, passing the
 * manager captured at creation as first argument.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Function;

final class StreamStringMapper implements Function<Object, Object> {
    private final InAppMessageStreamManager arg$1;

    private StreamStringMapper(InAppMessageStreamManager inAppMessageStreamManager) {
        this.arg$1 = inAppMessageStreamManager;
    }

    public static Function<Object, Object> lambdaFactory$(InAppMessageStreamManager inAppMessageStreamManager) {
        return new StreamStringMapper(inAppMessageStreamManager);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Non-String input throws ClassCastException; the helper's result is the mapped element.
        return InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$20(this.arg$1, (String) obj);
    }
}
