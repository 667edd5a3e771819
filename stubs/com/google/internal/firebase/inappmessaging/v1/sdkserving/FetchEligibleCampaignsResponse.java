package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import java.util.List;

/** Stand-in for the In-App Messaging SDK part that no registry serves: the campaigns of one fetch and when they expire. */
public final class FetchEligibleCampaignsResponse {
  private final List<CampaignProto.ThickContent> messages;
  private final long expirationEpochTimestampMillis;

  public FetchEligibleCampaignsResponse(
      List<CampaignProto.ThickContent> messages, long expirationEpochTimestampMillis) {
    this.messages = messages;
    this.expirationEpochTimestampMillis = expirationEpochTimestampMillis;
  }

  public List<CampaignProto.ThickContent> getMessagesList() {
    return messages;
  }

  public long getExpirationEpochTimestampMillis() {
    return expirationEpochTimestampMillis;
  }
}
