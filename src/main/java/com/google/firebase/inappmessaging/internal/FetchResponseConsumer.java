package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import unnamed.bb;

final class FetchResponseConsumer implements bb {
  private static final FetchResponseConsumer INSTANCE = new FetchResponseConsumer();

  private FetchResponseConsumer() {}

  public static bb getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object response) throws Exception {
    // Passes each fetched response to the manager's handler; stateless, so one shared instance is
    // used.
    InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$1(
        (FetchEligibleCampaignsResponse) response);
  }
}
