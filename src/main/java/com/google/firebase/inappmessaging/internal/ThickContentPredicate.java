/*
 * Stateless RxJava Predicate that casts each input to ThickContent and takes its verdict from
 * InAppMessageStreamManager._lambda$getTriggeredInAppMessageMaybe$24.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Predicate;

final class ThickContentPredicate implements Predicate<Object> {
  /**
   * Because it holds no state, one shared instance serves every caller.
   */
  private static final ThickContentPredicate INSTANCE = new ThickContentPredicate();

  private ThickContentPredicate() {}

  public static Predicate<Object> getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object content) throws Exception {
    return InAppMessageStreamManager._lambda$getTriggeredInAppMessageMaybe$24(
        (CampaignProto.ThickContent) content);
  }
}
