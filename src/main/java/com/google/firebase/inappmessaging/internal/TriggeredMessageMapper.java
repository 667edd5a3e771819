/*
 * RxJava Function bound to a stream manager and an event string; each ThickContent it receives is
 * mapped to what InAppMessageStreamManager._lambda$getTriggeredInAppMessageMaybe$27 returns for
 * the manager, event and content.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Function;

final class TriggeredMessageMapper implements Function<Object, Object> {
  private final InAppMessageStreamManager manager;
  /**
   * This is a plain String, not an Event object, and it is passed unchanged to the delegate.
   */
  private final String event;

  private TriggeredMessageMapper(InAppMessageStreamManager manager, String event) {
    this.manager = manager;
    this.event = event;
  }

  public static Function<Object, Object> create(InAppMessageStreamManager manager, String event) {
    return new TriggeredMessageMapper(manager, event);
  }

  @Override
  public Object apply(Object content)  throws Exception {
    return InAppMessageStreamManager._lambda$getTriggeredInAppMessageMaybe$27(
        manager, event, (CampaignProto.ThickContent) content);
  }
}
