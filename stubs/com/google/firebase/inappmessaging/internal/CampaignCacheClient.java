package com.google.firebase.inappmessaging.internal;

import android.util.Log;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import java.util.function.LongSupplier;

/** Stand-in for the In-App Messaging SDK part that no registry serves. Holds the last fetch response in memory until it expires. */
public class CampaignCacheClient {
  private final LongSupplier clock;
  FetchEligibleCampaignsResponse cachedResponse;

  public CampaignCacheClient(LongSupplier clock) {
    this.clock = clock;
  }

  static void _lambda$put$0(CampaignCacheClient client, FetchEligibleCampaignsResponse response) {
    client.cachedResponse = response;
  }

  /** The cached response, or null when there is none. */
  static FetchEligibleCampaignsResponse _lambda$get$1(CampaignCacheClient client) {
    return client.cachedResponse;
  }

  /** Seeds the memory cache with a response read from storage. */
  static void _lambda$get$2(CampaignCacheClient client, FetchEligibleCampaignsResponse response) {
    client.cachedResponse = response;
  }

  static void _lambda$get$3(CampaignCacheClient client, Throwable throwable) {
    Log.e("FIAM.Headless", "Could not read the campaign cache", throwable);
    client.cachedResponse = null;
  }

  boolean isResponseValid(FetchEligibleCampaignsResponse response) {
    return response != null && clock.getAsLong() < response.getExpirationEpochTimestampMillis();
  }
}
