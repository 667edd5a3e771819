/*
 * RxJava Consumer that casts each received value to FetchEligibleCampaignsResponse and passes it,
 * with the captured client, to CampaignCacheClient._lambda$get$2.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Consumer;

final class CampaignCacheResponseConsumer implements Consumer<Object> {
  private final CampaignCacheClient client;

  private CampaignCacheResponseConsumer(CampaignCacheClient client) {
    this.client = client;
  }

  public static Consumer<Object> create(CampaignCacheClient client) {
    return new CampaignCacheResponseConsumer(client);
  }

  @Override
  public void accept(Object response) throws Exception {
    // A value of any other type fails here with ClassCastException before the client sees it.
    CampaignCacheClient._lambda$get$2(client, (FetchEligibleCampaignsResponse) response);
  }
}
