package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import unnamed.bb;

/**
 * Stateless and shared; each FetchEligibleCampaignsResponse is passed to the manager's static
 * helper.
 */
final class CampaignsResponseConsumer implements bb {
    private static final CampaignsResponseConsumer instance = new CampaignsResponseConsumer();

    private CampaignsResponseConsumer() {
    }

    public static bb lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$17((FetchEligibleCampaignsResponse) obj);
    }
}
