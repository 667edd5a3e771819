/*
 * EventHandler bound to a DataCollectionHelper; each event it handles is passed, with that helper,
 * to DataCollectionHelper._lambda$new$0.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

/**
 * Uses the raw EventHandler type, so it accepts events of any payload type.
 */
final class DataCollectionEventHandler implements EventHandler {
  private final DataCollectionHelper helper;

  private DataCollectionEventHandler(DataCollectionHelper helper) {
    this.helper = helper;
  }

  public static EventHandler create(DataCollectionHelper helper) {
    return new DataCollectionEventHandler(helper);
  }

  @Override
  public void handle(Event event) {
    DataCollectionHelper._lambda$new$0(helper, event);
  }
}
