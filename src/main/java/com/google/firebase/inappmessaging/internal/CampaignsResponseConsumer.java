/*
 * Stateless Consumer that passes each FetchEligibleCampaignsResponse to a static
 * InAppMessageStreamManager helper.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Consumer;

final class CampaignsResponseConsumer implements Consumer<Object> {
    /**
     * One shared instance suffices because no state is captured; lambdaFactory$ returns this same
     * object on every call.
     */
    private static final CampaignsResponseConsumer instance = new CampaignsResponseConsumer();

    private CampaignsResponseConsumer() {
    }

    public static Consumer<Object> lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$17((FetchEligibleCampaignsResponse) obj);
    }
}
