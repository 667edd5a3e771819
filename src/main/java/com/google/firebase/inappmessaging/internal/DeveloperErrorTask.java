/*
 * Runnable that captures an error listener, an InAppMessage and an InAppMessagingErrorReason at
 * creation, and on run passes them in that order to
 * DeveloperListenerManager._lambda$displayErrorEncountered$1.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;

final class DeveloperErrorTask implements Runnable {
  private final DeveloperListenerManager.ErrorListener listener;
  private final InAppMessage message;
  /**
   * The reason is fixed per task, so reporting a different reason for the same message needs a new
   * task from create.
   */
  private final FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason errorReason;

  private DeveloperErrorTask(
      DeveloperListenerManager.ErrorListener errorListener,
      InAppMessage message,
      FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason errorReason) {
    listener = errorListener;
    this.message = message;
    this.errorReason = errorReason;
  }

  public static Runnable create(
      DeveloperListenerManager.ErrorListener errorListener,
      InAppMessage message,
      FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason errorReason) {
    return new DeveloperErrorTask(errorListener, message, errorReason);
  }

  @Override
  public void run() {
    // Runs on whatever thread executes the task.
    DeveloperListenerManager._lambda$displayErrorEncountered$1(listener, message, errorReason);
  }
}
