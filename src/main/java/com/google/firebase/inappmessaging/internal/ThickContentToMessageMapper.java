/*
 * Stateless RxJava Function that casts each input to ThickContent and returns what
 * InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$13 yields for it.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Function;

final class ThickContentToMessageMapper implements Function<Object, Object> {
  /**
   * Because it needs no manager or trigger, a single shared instance serves every caller.
   */
  private static final ThickContentToMessageMapper INSTANCE = new ThickContentToMessageMapper();

  private ThickContentToMessageMapper() {}

  public static Function<Object, Object> getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object thickContent)  throws Exception {
    return InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$13(
        (CampaignProto.ThickContent) thickContent);
  }
}
