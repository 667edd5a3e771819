package com.google.internal.firebase.inappmessaging.v1;

import java.util.List;

/** Stand-in for the In-App Messaging SDK part that no registry serves: campaign messages as plain values. */
public final class CampaignProto {
  private CampaignProto() {}

  /** One campaign: its id, priority (1 is highest), test flag, trigger events and live window. */
  public static final class ThickContent {
    private final String campaignId;
    private final int priority;
    private final boolean isTestCampaign;
    private final List<String> triggeringEvents;
    private final long startTimeMillis;
    private final long endTimeMillis;

    public ThickContent(String campaignId, int priority, boolean isTestCampaign,
        List<String> triggeringEvents, long startTimeMillis, long endTimeMillis) {
      this.campaignId = campaignId;
      this.priority = priority;
      this.isTestCampaign = isTestCampaign;
      this.triggeringEvents = triggeringEvents;
      this.startTimeMillis = startTimeMillis;
      this.endTimeMillis = endTimeMillis;
    }

    public String getCampaignId() {
      return campaignId;
    }

    public int getPriority() {
      return priority;
    }

    public boolean getIsTestCampaign() {
      return isTestCampaign;
    }

    public List<String> getTriggeringEventsList() {
      return triggeringEvents;
    }

    public long getStartTimeMillis() {
      return startTimeMillis;
    }

    public long getEndTimeMillis() {
      return endTimeMillis;
    }
  }
}
