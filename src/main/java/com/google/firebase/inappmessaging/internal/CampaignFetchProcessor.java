/*
 * Consumer that casts each emitted item to FetchEligibleCampaignsResponse and hands it to
 * processCampaignFetch on the TestDeviceHelper captured at creation.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Consumer;

final class CampaignFetchProcessor implements Consumer<Object> {
    private final TestDeviceHelper arg$1;

    private CampaignFetchProcessor(TestDeviceHelper testDeviceHelper) {
        this.arg$1 = testDeviceHelper;
    }

    /**
     * Each call creates a fresh wrapper bound to the given helper.
     */
    public static Consumer<Object> lambdaFactory$(TestDeviceHelper testDeviceHelper) {
        return new CampaignFetchProcessor(testDeviceHelper);
    }

    @Override
    public void accept(Object obj) {
        // A non-response item fails the cast with ClassCastException before the helper is reached.
        this.arg$1.processCampaignFetch((FetchEligibleCampaignsResponse) obj);
    }
}
