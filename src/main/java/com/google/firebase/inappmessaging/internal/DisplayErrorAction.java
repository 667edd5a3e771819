/*
 * Action that, when run, calls a static DisplayCallbacksImpl helper with the callbacks object and
 * the InAppMessagingErrorReason fixed at creation, so the reason is chosen when the action is
 * built, not when it runs.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

import io.reactivex.functions.Action;

final class DisplayErrorAction implements Action {
    private final DisplayCallbacksImpl arg$1;
    /**
     * Final, so every run of one instance reports the same reason.
     */
    private final FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason arg$2;

    private DisplayErrorAction(DisplayCallbacksImpl displayCallbacksImpl, FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason inAppMessagingErrorReason) {
        this.arg$1 = displayCallbacksImpl;
        this.arg$2 = inAppMessagingErrorReason;
    }

    public static Action lambdaFactory$(DisplayCallbacksImpl displayCallbacksImpl, FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason inAppMessagingErrorReason) {
        return new DisplayErrorAction(displayCallbacksImpl, inAppMessagingErrorReason);
    }

    @Override
    public void run() throws Exception {
        DisplayCallbacksImpl._lambda$displayErrorEncountered$4(this.arg$1, this.arg$2);
    }
}
