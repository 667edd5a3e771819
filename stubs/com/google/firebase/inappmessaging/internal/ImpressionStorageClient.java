package com.google.firebase.inappmessaging.internal;

import android.util.Log;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the In-App Messaging SDK part that no registry serves. Holds the campaigns already seen in memory. */
public class ImpressionStorageClient {
  CampaignImpressionList cachedImpressions =
      new CampaignImpressionList(Collections.<CampaignImpression>emptyList());

  void initInMemCache(CampaignImpressionList impressions) {
    cachedImpressions = impressions;
  }

  static void _lambda$getAllImpressions$2(ImpressionStorageClient client, Throwable throwable) {
    Log.e("FIAM.Headless", "Could not load the impressions", throwable);
    client.cachedImpressions =
        new CampaignImpressionList(Collections.<CampaignImpression>emptyList());
  }

  static void _lambda$storeImpression$0(
      ImpressionStorageClient client, CampaignImpressionList impressions) {
    client.initInMemCache(impressions);
  }

  /** The stored list with one more impression. */
  static CampaignImpressionList _lambda$storeImpression$1(
      ImpressionStorageClient client,
      CampaignImpression impression,
      CampaignImpressionList impressions) {
    List<CampaignImpression> seen = new ArrayList<>(impressions.getAlreadySeenCampaignsList());
    seen.add(impression);
    return new CampaignImpressionList(seen);
  }
}
