package com.google.firebase.inappmessaging.model;

/** Stand-in for the In-App Messaging SDK part that no registry serves: a message ready to show, for the campaign and the event that triggered it. */
public final class InAppMessage {
  private final String campaignId;
  private final String triggeringEvent;
  private final boolean isTestMessage;

  public InAppMessage(String campaignId, String triggeringEvent, boolean isTestMessage) {
    this.campaignId = campaignId;
    this.triggeringEvent = triggeringEvent;
    this.isTestMessage = isTestMessage;
  }

  public String getCampaignId() {
    return campaignId;
  }

  public String getTriggeringEvent() {
    return triggeringEvent;
  }

  public boolean getIsTestMessage() {
    return isTestMessage;
  }
}
