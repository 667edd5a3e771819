/*
 * Runnable that captures a click listener, an InAppMessage and an Action, and on run passes all
 * three to DeveloperListenerManager._lambda$messageClicked$2.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

final class DeveloperClickTask implements Runnable {
  private final DeveloperListenerManager.ClickListener listener;
  private final InAppMessage message;
  private final Action action;

  private DeveloperClickTask(
      DeveloperListenerManager.ClickListener clickListener, InAppMessage message, Action action) {
    listener = clickListener;
    this.message = message;
    this.action = action;
  }

  /**
   * Each call builds a new task; the Action passed as actionUrl is stored in the action field.
   */
  public static Runnable create(
      DeveloperListenerManager.ClickListener clickListener,
      InAppMessage message,
      Action actionUrl) {
    return new DeveloperClickTask(clickListener, message, actionUrl);
  }

  @Override
  public void run() {
    // Runs on whatever thread executes the task.
    DeveloperListenerManager._lambda$messageClicked$2(listener, message, action);
  }
}
