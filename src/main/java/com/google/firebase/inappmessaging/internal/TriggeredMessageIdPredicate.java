package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import unnamed.db;

final class TriggeredMessageIdPredicate implements db {
  private final String messageId;

  private TriggeredMessageIdPredicate(String messageId) {
    this.messageId = messageId;
  }

  public static db create(String messageId) {
    return new TriggeredMessageIdPredicate(messageId);
  }

  @Override
  public boolean a(Object content) throws Exception {
    // Keeps only content whose match against the fixed message id holds; the id is bound when
    // created.
    return InAppMessageStreamManager._lambda$getTriggeredInAppMessageMaybe$26(
        messageId, (CampaignProto.ThickContent) content);
  }
}
