/*
 * Consumer that forwards each FetchEligibleCampaignsResponse to updateContextualTriggers on the
 * AnalyticsEventsManager bound at creation.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Consumer;

final class ContextualTriggersUpdater implements Consumer<Object> {
    private final AnalyticsEventsManager arg$1;

    private ContextualTriggersUpdater(AnalyticsEventsManager analyticsEventsManager) {
        this.arg$1 = analyticsEventsManager;
    }

    /**
     * Creates a new instance per call, each holding its own reference to the given manager.
     */
    public static Consumer<Object> lambdaFactory$(AnalyticsEventsManager analyticsEventsManager) {
        return new ContextualTriggersUpdater(analyticsEventsManager);
    }

    @Override
    public void accept(Object obj) {
        // Other element types throw ClassCastException here.
        this.arg$1.updateContextualTriggers((FetchEligibleCampaignsResponse) obj);
    }
}
