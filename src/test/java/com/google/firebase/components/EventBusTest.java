/*
 * Checks EventBus in one run: events published before drainPendingEvents are held back, then each
 * reaches its subscribers through the executor tied to that subscription, and an unsubscribed
 * handler gets nothing more. Each executor records its name before running the task, which lets
 * the test see which executors delivered.
 */
package com.google.firebase.components;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class EventBusTest {

  @Test
  public void queuesUntilDrainedThenDeliversOnEachHandlersExecutorUntilUnsubscribed() {
    List<String> executors = new ArrayList<>();
    // Runs the task inline after recording, so delivery is synchronous and the lists can be
    // checked at once.
    Executor first = task -> { executors.add("first"); task.run(); };
    Executor second = task -> { executors.add("second"); task.run(); };
    List<Object> seenA = new ArrayList<>();
    List<Object> seenB = new ArrayList<>();
    EventHandler<String> a = event -> seenA.add(event.getPayload());
    EventHandler<String> b = event -> seenB.add(event.getPayload());
    // first is passed to the bus; a is subscribed without an executor and b with second.
    EventBus bus = new EventBus(first);
    bus.subscribe(String.class, a);
    bus.subscribe(String.class, second, b);

    bus.publish(new Event<>(String.class, "early"));
    // No handler listens for Integer, so draining this event must reach neither String handler.
    bus.publish(new Event<>(Integer.class, 1));
    assertTrue(seenA.isEmpty() && seenB.isEmpty());

    bus.drainPendingEvents();
    assertEquals(asList("early"), seenA);
    assertEquals(asList("early"), seenB);
    // Only checks that both executors were used, not their order or how often.
    assertTrue(executors.containsAll(asList("first", "second")));

    bus.unsubscribe(String.class, b);
    // After draining, publishing delivers at once; with b removed only a gets "late".
    bus.publish(new Event<>(String.class, "late"));
    assertEquals(asList("early", "late"), seenA);
    assertEquals(asList("early"), seenB);
  }
}
