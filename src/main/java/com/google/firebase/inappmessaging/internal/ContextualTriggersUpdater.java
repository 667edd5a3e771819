package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import unnamed.bb;

/**
 * Hands each fetched response to the events manager so it can refresh its contextual triggers.
 */
final class ContextualTriggersUpdater implements bb {
    private final AnalyticsEventsManager arg$1;

    private ContextualTriggersUpdater(AnalyticsEventsManager analyticsEventsManager) {
        this.arg$1 = analyticsEventsManager;
    }

    public static bb lambdaFactory$(AnalyticsEventsManager analyticsEventsManager) {
        return new ContextualTriggersUpdater(analyticsEventsManager);
    }

    @Override
    public void accept(Object obj) {
        this.arg$1.updateContextualTriggers((FetchEligibleCampaignsResponse) obj);
    }
}
