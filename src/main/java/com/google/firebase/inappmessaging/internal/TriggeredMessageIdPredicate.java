/*
 * RxJava Predicate bound to one message id; each ThickContent it tests is judged by
 * InAppMessageStreamManager._lambda$getTriggeredInAppMessageMaybe$26 with that id.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Predicate;

final class TriggeredMessageIdPredicate implements Predicate<Object> {
  /**
   * This is fixed at creation, so each id needs its own predicate from create.
   */
  private final String messageId;

  private TriggeredMessageIdPredicate(String messageId) {
    this.messageId = messageId;
  }

  public static Predicate<Object> create(String messageId) {
    return new TriggeredMessageIdPredicate(messageId);
  }

  @Override
  public boolean test(Object content) throws Exception {
    return InAppMessageStreamManager._lambda$getTriggeredInAppMessageMaybe$26(
        messageId, (CampaignProto.ThickContent) content);
  }
}
