/*
 * Action that defers a static DisplayCallbacksImpl helper call, binding the callbacks object and
 * an InAppMessagingDismissType at creation.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

import io.reactivex.functions.Action;

final class MessageDismissedAction implements Action {
    private final DisplayCallbacksImpl arg$1;
    /**
     * Fixed per instance, so each run reports the dismiss type chosen when the action was built.
     */
    private final FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType arg$2;

    private MessageDismissedAction(DisplayCallbacksImpl displayCallbacksImpl, FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType inAppMessagingDismissType) {
        this.arg$1 = displayCallbacksImpl;
        this.arg$2 = inAppMessagingDismissType;
    }

    public static Action lambdaFactory$(DisplayCallbacksImpl displayCallbacksImpl, FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType inAppMessagingDismissType) {
        return new MessageDismissedAction(displayCallbacksImpl, inAppMessagingDismissType);
    }

    @Override
    public void run() throws Exception {
        // Nothing is checked here; any exception from the helper propagates out of run.
        DisplayCallbacksImpl._lambda$messageDismissed$2(this.arg$1, this.arg$2);
    }
}
