/*
 * RxJava Predicate bound to one stream manager; each ThickContent it tests passes or fails
 * according to InAppMessageStreamManager._lambda$getTriggeredInAppMessageMaybe$25 with that
 * manager.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Predicate;

final class TriggeredMessagePredicate implements Predicate<Object> {
  private final InAppMessageStreamManager manager;

  private TriggeredMessagePredicate(InAppMessageStreamManager manager) {
    this.manager = manager;
  }

  /**
   * Each call returns a new predicate tied to the given manager.
   */
  public static Predicate<Object> create(InAppMessageStreamManager manager) {
    return new TriggeredMessagePredicate(manager);
  }

  @Override
  public boolean test(Object content) throws Exception {
    return InAppMessageStreamManager._lambda$getTriggeredInAppMessageMaybe$25(
        manager, (CampaignProto.ThickContent) content);
  }
}
