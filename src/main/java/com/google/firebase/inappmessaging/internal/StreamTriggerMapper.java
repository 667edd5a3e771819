/*
 * RxJava Function bound to a stream manager and a trigger name; each ThickContent it receives is
 * mapped to what InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$12 returns for
 * the manager, trigger name and content.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Function;

final class StreamTriggerMapper implements Function<Object, Object> {
  private final InAppMessageStreamManager manager;
  /**
   * This is fixed at creation, so one mapper serves one trigger name; another name needs a new
   * instance from create.
   */
  private final String triggerName;

  private StreamTriggerMapper(
      InAppMessageStreamManager manager, String triggerName) {
    this.manager = manager;
    this.triggerName = triggerName;
  }

  public static Function<Object, Object> create(
      InAppMessageStreamManager manager, String triggerName) {
    return new StreamTriggerMapper(manager, triggerName);
  }

  @Override
  public Object apply(Object thickContent) throws Exception {
    return InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$12(
        manager, triggerName, (CampaignProto.ThickContent) thickContent);
  }
}
