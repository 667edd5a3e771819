/*
 * Stateless RxJava Consumer that casts each value to FetchEligibleCampaignsResponse and passes it
 * to InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$1.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Consumer;

final class FetchResponseConsumer implements Consumer<Object> {
  /**
   * Because it holds no state and no manager reference, one shared instance serves every
   * subscription.
   */
  private static final FetchResponseConsumer INSTANCE = new FetchResponseConsumer();

  private FetchResponseConsumer() {}

  public static Consumer<Object> getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object response) throws Exception {
    InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$1(
        (FetchEligibleCampaignsResponse) response);
  }
}
