package com.google.firebase.inappmessaging.internal;

/** Stand-in for the In-App Messaging SDK part that no registry serves. Knows whether the app is in the foreground. */
public class ForegroundNotifier {
  boolean foreground = true;

  static void _lambda$onActivityPaused$0(ForegroundNotifier notifier) {
    notifier.foreground = false;
  }
}
