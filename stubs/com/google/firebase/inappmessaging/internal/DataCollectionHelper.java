package com.google.firebase.inappmessaging.internal;

import com.google.firebase.events.Event;

/** Stand-in for the In-App Messaging SDK part that no registry serves. Follows the data-collection default that events publish as a Boolean payload. */
public class DataCollectionHelper {
  boolean dataCollectionEnabled = true;

  static void _lambda$new$0(DataCollectionHelper helper, Event event) {
    helper.dataCollectionEnabled = (Boolean) event.getPayload();
  }
}
