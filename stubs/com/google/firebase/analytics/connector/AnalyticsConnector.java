package com.google.firebase.analytics.connector;

import android.os.Bundle;

/** Stand-in for the Analytics connector that no registry serves: its listener type only. */
public interface AnalyticsConnector {
  interface AnalyticsConnectorListener {
    void onMessageTriggered(int id, Bundle extras);
  }
}
