/*
 * Action that, when run, passes the DisplayCallbacksImpl and the model Action captured at creation
 * to a static helper.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.model.Action;

/**
 * Two Action types meet here: the model Action is imported, so the RxJava interface is written
 * fully qualified.
 */
final class MessageClickAction implements io.reactivex.functions.Action {
    private final DisplayCallbacksImpl arg$1;
    private final Action arg$2;

    private MessageClickAction(DisplayCallbacksImpl displayCallbacksImpl, Action action) {
        this.arg$1 = displayCallbacksImpl;
        this.arg$2 = action;
    }

    public static io.reactivex.functions.Action lambdaFactory$(DisplayCallbacksImpl displayCallbacksImpl, Action action) {
        return new MessageClickAction(displayCallbacksImpl, action);
    }

    @Override
    public void run() throws Exception {
        DisplayCallbacksImpl._lambda$logMessageClick$3(this.arg$1, this.arg$2);
    }
}
