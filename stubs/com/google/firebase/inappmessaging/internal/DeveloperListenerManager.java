/*
 * Keeps three listener lists and the executor their calls run on; each static helper forwards one
 * call to one listener with the arguments it was given.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Stand-in for the In-App Messaging SDK part that no registry serves. The developer's listeners and the executor they are called on. */
public class DeveloperListenerManager {
  final Executor executor;
  final List<ImpressionListener> impressionListeners = new ArrayList<>();
  final List<ClickListener> clickListeners = new ArrayList<>();
  final List<ErrorListener> errorListeners = new ArrayList<>();

  public DeveloperListenerManager(Executor executor) {
    this.executor = executor;
  }

  interface ImpressionListener {
    void impressionDetected(InAppMessage message);
  }

  interface ClickListener {
    void messageClicked(InAppMessage message, Action action);
  }

  interface ErrorListener {
    void displayErrorEncountered(
        InAppMessage message,
        FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason errorReason);
  }

  static void _lambda$impressionDetected$0(ImpressionListener listener, InAppMessage message) {
    listener.impressionDetected(message);
  }

  static void _lambda$displayErrorEncountered$1(
      ErrorListener listener,
      InAppMessage message,
      FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason errorReason) {
    listener.displayErrorEncountered(message, errorReason);
  }

  static void _lambda$messageClicked$2(
      ClickListener listener, InAppMessage message, Action action) {
    listener.messageClicked(message, action);
  }
}
