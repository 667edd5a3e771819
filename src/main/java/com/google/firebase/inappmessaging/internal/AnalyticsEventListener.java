package com.google.firebase.inappmessaging.internal;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * Bridges analytics callbacks into an Rx emitter of event strings.
 */
final class AnalyticsEventListener implements AnalyticsConnector.AnalyticsConnectorListener {
    private io.reactivex.f<String> emitter;

    AnalyticsEventListener(io.reactivex.f<String> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onMessageTriggered(int i, Bundle bundle) {
        // Only messages with id 2 are forwarded; others are dropped. The "events" string may be
        // null if the bundle lacks it.
        if (i == 2) {
            this.emitter.c(bundle.getString("events"));
        }
    }
}
