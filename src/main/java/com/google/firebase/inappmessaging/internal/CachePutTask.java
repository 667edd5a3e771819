/*
 * RxJava Action that captures a CampaignCacheClient and a FetchEligibleCampaignsResponse at
 * creation and, each time it runs, passes both to CampaignCacheClient._lambda$put$0.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Action;

final class CachePutTask implements Action {
  private final CampaignCacheClient cacheClient;
  private final FetchEligibleCampaignsResponse response;

  private CachePutTask(CampaignCacheClient cacheClient, FetchEligibleCampaignsResponse response) {
    this.cacheClient = cacheClient;
    this.response = response;
  }

  public static Action create(
      CampaignCacheClient cacheClient, FetchEligibleCampaignsResponse response) {
    return new CachePutTask(cacheClient, response);
  }

  @Override
  public void run() throws Exception {
    // Any exception from that call propagates, since Action.run may throw checked exceptions.
    CampaignCacheClient._lambda$put$0(cacheClient, response);
  }
}
