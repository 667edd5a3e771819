/*
 * Keeps per-message state: impressed, clicked action, dismiss type and error reason. The
 * impression, click and error helpers set that state and post one task per matching listener of
 * DeveloperListenerManager on its executor. The impression-store helpers only log, and the two
 * maybeToTask helpers settle a TaskCompletionSource with null or with the error.
 */
package com.google.firebase.inappmessaging.internal;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

/**
 * Stand-in for the In-App Messaging SDK part that no registry serves. Records what happened to one shown message and hands impressions, clicks and errors to the
 * developer's listeners.
 */
public class DisplayCallbacksImpl {
  private static final String TAG = "FIAM.Headless";

  final InAppMessage message;
  final DeveloperListenerManager listenerManager;
  boolean impressed;
  Action clickedAction;
  FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType dismissType;
  FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason errorReason;

  public DisplayCallbacksImpl(InAppMessage message, DeveloperListenerManager listenerManager) {
    this.message = message;
    this.listenerManager = listenerManager;
  }

  static void _lambda$impressionDetected$0(DisplayCallbacksImpl callbacks) {
    callbacks.impressed = true;
    for (DeveloperListenerManager.ImpressionListener listener :
        callbacks.listenerManager.impressionListeners) {
      callbacks.listenerManager.executor.execute(
          DeveloperImpressionTask.create(listener, callbacks.message));
    }
  }

  static void _lambda$updateWasImpressed$1() {
    Log.d(TAG, "Impression recorded");
  }

  static void _lambda$messageDismissed$2(
      DisplayCallbacksImpl callbacks,
      FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType dismissType) {
    Log.d(TAG, "Message dismissed: " + dismissType);
    callbacks.dismissType = dismissType;
  }

  static void _lambda$logMessageClick$3(DisplayCallbacksImpl callbacks, Action action) {
    callbacks.clickedAction = action;
    for (DeveloperListenerManager.ClickListener listener :
        callbacks.listenerManager.clickListeners) {
      callbacks.listenerManager.executor.execute(
          DeveloperClickTask.create(listener, callbacks.message, action));
    }
  }

  static void _lambda$displayErrorEncountered$4(
      DisplayCallbacksImpl callbacks,
      FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason errorReason) {
    callbacks.errorReason = errorReason;
    for (DeveloperListenerManager.ErrorListener listener :
        callbacks.listenerManager.errorListeners) {
      callbacks.listenerManager.executor.execute(
          DeveloperErrorTask.create(listener, callbacks.message, errorReason));
    }
  }

  static void _lambda$logToImpressionStore$5(Throwable throwable) {
    Log.e(TAG, "Could not store the impression", throwable);
  }

  static void _lambda$logToImpressionStore$6() {
    Log.d(TAG, "Impression stored");
  }

  static void _lambda$logToImpressionStore$7(Throwable throwable) {
    Log.e(TAG, "Could not update the impression store", throwable);
  }

  static void _lambda$logToImpressionStore$8() {
    Log.d(TAG, "Impression store updated");
  }

  /** Settles the source when the work ended with no value. */
  static Task _lambda$maybeToTask$9(TaskCompletionSource source) {
    source.trySetResult(null);
    return source.getTask();
  }

  /** Settles the source with the error. */
  static Task _lambda$maybeToTask$10(TaskCompletionSource source, Throwable throwable) {
    source.trySetException(
        throwable instanceof Exception ? (Exception) throwable : new Exception(throwable));
    return source.getTask();
  }
}
