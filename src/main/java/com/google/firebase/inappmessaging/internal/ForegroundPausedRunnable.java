/*
 * Runnable that calls a static ForegroundNotifier helper with the notifier captured at creation,
 * so the call can be scheduled and run later.
 */
package com.google.firebase.inappmessaging.internal;

final class ForegroundPausedRunnable implements Runnable {
    private final ForegroundNotifier arg$1;

    private ForegroundPausedRunnable(ForegroundNotifier foregroundNotifier) {
        this.arg$1 = foregroundNotifier;
    }

    public static Runnable lambdaFactory$(ForegroundNotifier foregroundNotifier) {
        return new ForegroundPausedRunnable(foregroundNotifier);
    }

    @Override
    public void run() {
        ForegroundNotifier._lambda$onActivityPaused$0(this.arg$1);
    }
}
