/*
 * Bridges analytics connector callbacks into an RxJava Flowable through the emitter supplied at
 * construction.
 */
package com.google.firebase.inappmessaging.internal;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import io.reactivex.FlowableEmitter;

final class AnalyticsEventListener implements AnalyticsConnector.AnalyticsConnectorListener {
    private FlowableEmitter<String> emitter;

    AnalyticsEventListener(FlowableEmitter<String> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onMessageTriggered(int i, Bundle bundle) {
        // Callbacks with any other code are dropped; only code 2 emits the bundle's "events"
        // string.
        if (i == 2) {
            this.emitter.onNext(bundle.getString("events"));
        }
    }
}
