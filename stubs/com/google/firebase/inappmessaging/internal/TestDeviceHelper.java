package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

/** Stand-in for the In-App Messaging SDK part that no registry serves. A device that is sent a test campaign is a test device from then on. */
public class TestDeviceHelper {
  /**
   * Held in memory only; the SDK also stores it.
   */
  boolean isTestDevice;

  void processCampaignFetch(FetchEligibleCampaignsResponse response) {
    for (CampaignProto.ThickContent content : response.getMessagesList()) {
      isTestDevice |= content.getIsTestCampaign();
    }
  }
}
