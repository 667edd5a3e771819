/*
 * Function that maps a CampaignImpressionList through a static InAppMessageStreamManager helper,
 * passing the manager captured at creation as the first argument.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import io.reactivex.functions.Function;

final class CampaignImpressionMapper implements Function<Object, Object> {
    private final InAppMessageStreamManager arg$1;

    private CampaignImpressionMapper(InAppMessageStreamManager inAppMessageStreamManager) {
        this.arg$1 = inAppMessageStreamManager;
    }

    public static Function<Object, Object> lambdaFactory$(InAppMessageStreamManager inAppMessageStreamManager) {
        return new CampaignImpressionMapper(inAppMessageStreamManager);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The input is cast before delegating, so any other element type throws
        // ClassCastException; the helper's return value becomes the mapped element unchanged.
        return InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$19(this.arg$1, (CampaignImpressionList) obj);
    }
}
