package com.google.firebase.inappmessaging.model;

/** Stand-in for the In-App Messaging SDK part that no registry serves: the action of a message's button. */
public final class Action {
  private final String actionUrl;

  public Action(String actionUrl) {
    this.actionUrl = actionUrl;
  }

  public String getActionUrl() {
    return actionUrl;
  }
}
