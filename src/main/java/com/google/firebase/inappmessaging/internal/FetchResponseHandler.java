/*
 * RxJava Consumer bound to one InAppMessageStreamManager; each FetchEligibleCampaignsResponse it
 * receives is passed with that manager to
 * InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$6.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Consumer;

final class FetchResponseHandler implements Consumer<Object> {
  private final InAppMessageStreamManager manager;

  private FetchResponseHandler(InAppMessageStreamManager manager) {
    this.manager = manager;
  }

  /**
   * Unlike the stateless consumers, each call makes a new instance tied to the given manager.
   */
  public static Consumer<Object> create(InAppMessageStreamManager manager) {
    return new FetchResponseHandler(manager);
  }

  @Override
  public void accept(Object response) throws Exception {
    InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$6(
        manager, (FetchEligibleCampaignsResponse) response);
  }
}
