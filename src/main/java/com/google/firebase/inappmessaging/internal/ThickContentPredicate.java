package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import unnamed.db;

final class ThickContentPredicate implements db {
  private static final ThickContentPredicate INSTANCE = new ThickContentPredicate();

  private ThickContentPredicate() {}

  public static db getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean a(Object content) throws Exception {
    // Keeps only the content that the manager's test accepts; stateless, so one shared instance is
    // used.
    return InAppMessageStreamManager._lambda$getTriggeredInAppMessageMaybe$24(
        (CampaignProto.ThickContent) content);
  }
}
