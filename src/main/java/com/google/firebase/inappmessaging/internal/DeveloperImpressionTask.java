/*
 * Runnable that captures an impression listener and an InAppMessage, and on run passes both to
 * DeveloperListenerManager._lambda$impressionDetected$0.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.model.InAppMessage;

final class DeveloperImpressionTask implements Runnable {
  private final DeveloperListenerManager.ImpressionListener listener;
  private final InAppMessage message;

  private DeveloperImpressionTask(
      DeveloperListenerManager.ImpressionListener impressionListener, InAppMessage message) {
    listener = impressionListener;
    this.message = message;
  }

  /**
   * Each call returns a new task holding its own listener and message.
   */
  public static Runnable create(
      DeveloperListenerManager.ImpressionListener impressionListener, InAppMessage message) {
    return new DeveloperImpressionTask(impressionListener, message);
  }

  @Override
  public void run() {
    // Runs on the thread that executes the task.
    DeveloperListenerManager._lambda$impressionDetected$0(listener, message);
  }
}
