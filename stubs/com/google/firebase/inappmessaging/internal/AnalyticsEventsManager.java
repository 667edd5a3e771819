package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the In-App Messaging SDK part that no registry serves. The analytics events that trigger one of the fetched campaigns. */
public class AnalyticsEventsManager {
  final Set<String> contextualTriggers = new HashSet<>();

  void updateContextualTriggers(FetchEligibleCampaignsResponse response) {
    contextualTriggers.clear();
    for (CampaignProto.ThickContent content : response.getMessagesList()) {
      contextualTriggers.addAll(content.getTriggeringEventsList());
    }
  }
}
