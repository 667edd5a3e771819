package com.google.internal.firebase.inappmessaging.v1.sdkserving;

/** Stand-in for the In-App Messaging SDK part that no registry serves: one campaign seen at one time. */
public final class CampaignImpression {
  private final String campaignId;
  private final long impressionTimestampMillis;

  public CampaignImpression(String campaignId, long impressionTimestampMillis) {
    this.campaignId = campaignId;
    this.impressionTimestampMillis = impressionTimestampMillis;
  }

  public String getCampaignId() {
    return campaignId;
  }

  public long getImpressionTimestampMillis() {
    return impressionTimestampMillis;
  }
}
