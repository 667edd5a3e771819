/*
 * Runnable that carries one handler-to-executor entry and one event; EventBus.publish submits it
 * to the entry's executor, and run hands the event to the entry's handler on that executor's
 * thread.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Map;
import java.util.concurrent.Executor;

final class EventDeliveryTask implements Runnable {

  private final Map.Entry<EventHandler<Object>, Executor> entry;
  private final Event<?> event;

  private EventDeliveryTask(Map.Entry<EventHandler<Object>, Executor> entry, Event<?> event) {
    this.entry = entry;
    this.event = event;
  }

  public static Runnable create(Map.Entry<EventHandler<Object>, Executor> entry, Event<?> event) {
    return new EventDeliveryTask(entry, event);
  }

  @Override
  public void run() {
    ((EventHandler) entry.getKey()).handle(event);
  }
}
