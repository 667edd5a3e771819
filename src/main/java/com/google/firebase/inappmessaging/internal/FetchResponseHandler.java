package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import unnamed.bb;

final class FetchResponseHandler implements bb {
  private final InAppMessageStreamManager manager;

  private FetchResponseHandler(InAppMessageStreamManager manager) {
    this.manager = manager;
  }

  public static bb create(InAppMessageStreamManager manager) {
    return new FetchResponseHandler(manager);
  }

  @Override
  public void accept(Object response) throws Exception {
    // Passes each fetched response to the bound manager instance's handler, not to a static one.
    InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$6(
        manager, (FetchEligibleCampaignsResponse) response);
  }
}
