package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import unnamed.db;

final class TriggeredMessagePredicate implements db {
  private final InAppMessageStreamManager manager;

  private TriggeredMessagePredicate(InAppMessageStreamManager manager) {
    this.manager = manager;
  }

  public static db create(InAppMessageStreamManager manager) {
    return new TriggeredMessagePredicate(manager);
  }

  @Override
  public boolean a(Object content) throws Exception {
    // Tests each content against the bound manager's state; a false result drops that content from
    // the stream.
    return InAppMessageStreamManager._lambda$getTriggeredInAppMessageMaybe$25(
        manager, (CampaignProto.ThickContent) content);
  }
}
