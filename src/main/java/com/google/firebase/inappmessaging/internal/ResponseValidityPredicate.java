package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import unnamed.db;

final class ResponseValidityPredicate implements db {
  private final CampaignCacheClient client;

  private ResponseValidityPredicate(CampaignCacheClient client) {
    this.client = client;
  }

  public static db create(CampaignCacheClient client) {
    return new ResponseValidityPredicate(client);
  }

  @Override
  public boolean a(Object response)  {
    // Keeps a response only when the bound client reports it valid; all others are filtered out.
    return client.isResponseValid((FetchEligibleCampaignsResponse) response);
  }
}
