/*
 * Action that defers a call to a static DisplayCallbacksImpl helper, passing the callbacks object
 * captured at creation; nothing happens until run is invoked.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Action;

final class DisplayImpressionAction implements Action {
    private final DisplayCallbacksImpl arg$1;

    private DisplayImpressionAction(DisplayCallbacksImpl displayCallbacksImpl) {
        this.arg$1 = displayCallbacksImpl;
    }

    public static Action lambdaFactory$(DisplayCallbacksImpl displayCallbacksImpl) {
        return new DisplayImpressionAction(displayCallbacksImpl);
    }

    @Override
    public void run() throws Exception {
        DisplayCallbacksImpl._lambda$impressionDetected$0(this.arg$1);
    }
}
