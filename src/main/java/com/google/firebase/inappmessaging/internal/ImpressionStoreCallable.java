/*
 * Callable that defers a static InAppMessageStreamManager helper call, binding the manager and a
 * CampaignImpressionList at creation so the work runs only when call is invoked.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import java.util.concurrent.Callable;

final class ImpressionStoreCallable implements Callable {
    private final InAppMessageStreamManager arg$1;
    private final CampaignImpressionList arg$2;

    private ImpressionStoreCallable(InAppMessageStreamManager inAppMessageStreamManager, CampaignImpressionList campaignImpressionList) {
        this.arg$1 = inAppMessageStreamManager;
        this.arg$2 = campaignImpressionList;
    }

    public static Callable lambdaFactory$(InAppMessageStreamManager inAppMessageStreamManager, CampaignImpressionList campaignImpressionList) {
        return new ImpressionStoreCallable(inAppMessageStreamManager, campaignImpressionList);
    }

    @Override
    public Object call() throws Exception {
        // Both arguments are fixed at creation; the helper's result is returned as is, and any
        // exception it throws propagates out of call.
        return InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$16(this.arg$1, this.arg$2);
    }
}
