/*
 * RxJava Predicate bound to a CampaignCacheClient; it passes a FetchEligibleCampaignsResponse
 * exactly when client.isResponseValid returns true for it.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Predicate;

final class ResponseValidityPredicate implements Predicate<Object> {
  private final CampaignCacheClient client;

  private ResponseValidityPredicate(CampaignCacheClient client) {
    this.client = client;
  }

  public static Predicate<Object> create(CampaignCacheClient client) {
    return new ResponseValidityPredicate(client);
  }

  @Override
  public boolean test(Object response)  {
    // Unlike the other predicates, test declares no checked exception.
    return client.isResponseValid((FetchEligibleCampaignsResponse) response);
  }
}
