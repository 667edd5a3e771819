/*
 * Routes events to handlers by exact event type: each Class maps handlers to executors, and
 * publish hands every handler registered for event.getType() an EventDeliveryTask on that
 * handler's executor. Until drainPendingEvents runs once, publish only queues events. The drain
 * then switches the bus to direct delivery and replays the queue in arrival order.
 */
package com.google.firebase.components;

import android.support.annotation.GuardedBy;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/** Simple in-process event bus. */
class EventBus implements Subscriber, Publisher {
  /**
   * Executor used by the two-argument subscribe.
   */
  private final Executor executor;

  /**
   * Each inner map is concurrent, so publish can iterate a live entry set after the lock is
   * released. A handler appears at most once per type and is mapped to its executor.
   */
  @GuardedBy("this")
  private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> handlersByType =
      new HashMap<>();

  /**
   * While this is non-null, events are still being buffered; drainPendingEvents sets it to null
   * for good.
   */
  @GuardedBy("this")
  private Queue<Event<?>> pendingEvents = new ArrayDeque<>();

  EventBus(Executor defaultExecutor) {
    this.executor = defaultExecutor;
  }

  @Override
  public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
    subscribe(type, this.executor, handler);
  }

  @Override
  public synchronized <T> void subscribe(
      Class<T> type, Executor executor, EventHandler<? super T> handler) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(handler);
    Preconditions.checkNotNull(executor);
    if (!handlersByType.containsKey(type)) {
      handlersByType.put(type, new ConcurrentHashMap<>());
    }
    // Subscribing the same handler again replaces its executor rather than adding a second
    // delivery.
    handlersByType.get(type).put((EventHandler<Object>) handler, executor);
  }

  @Override
  public synchronized <T> void unsubscribe(Class<T> type, EventHandler<? super T> handler) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(handler);
    if (!handlersByType.containsKey(type)) {
      return;
    }

    ConcurrentHashMap<EventHandler<Object>, Executor> handlers = handlersByType.get(type);
    handlers.remove(handler);
    if (handlers.isEmpty()) {
      handlersByType.remove(type);
    }
  }

  @Override
  public void publish(Event<?> event) {
    Preconditions.checkNotNull(event);
    synchronized (this) {
      if (pendingEvents != null) {
        pendingEvents.add(event);
        return;
      }
    }
    Set<Map.Entry<EventHandler<Object>, Executor>> availableHandlers = getSubscribers(event);
    for (final Map.Entry<EventHandler<Object>, Executor> entry : availableHandlers) {
      entry.getValue().execute(EventDeliveryTask.create(entry, event));
    }
  }

  private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getSubscribers(
      Event<?> event) {
    Map<EventHandler<Object>, Executor> handlers = handlersByType.get(event.getType());
    if (handlers == null) {
      return Collections.emptySet();
    } else {
      return handlers.entrySet();
    }
  }

  void drainPendingEvents() {
    Queue<Event<?>> oldEvents = null;
    // Only one thread should be allowed to drain the pending events.
    synchronized (this) {
      if (this.pendingEvents != null) {
        oldEvents = this.pendingEvents;
        // Once this is null, later drain calls find nothing and do nothing. Events published
        // meanwhile go straight to handlers, possibly ahead of queued events that have not yet
        // been replayed.
        this.pendingEvents = null;
      }
    }
    if (oldEvents != null) {
      for (Event<?> e : oldEvents) {
        publish(e);
      }
    }
  }
}
