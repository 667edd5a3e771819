package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import java.util.List;

/** Stand-in for the In-App Messaging SDK part that no registry serves: the campaigns already seen. */
public final class CampaignImpressionList {
  private final List<CampaignImpression> alreadySeenCampaigns;

  public CampaignImpressionList(List<CampaignImpression> alreadySeenCampaigns) {
    this.alreadySeenCampaigns = alreadySeenCampaigns;
  }

  public List<CampaignImpression> getAlreadySeenCampaignsList() {
    return alreadySeenCampaigns;
  }
}
