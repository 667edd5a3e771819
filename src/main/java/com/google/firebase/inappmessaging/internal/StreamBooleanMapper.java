/*
 * Function that maps each Boolean through a static InAppMessageStreamManager helper, pairing it
 * with the CampaignProto.ThickContent captured at creation.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Function;

final class StreamBooleanMapper implements Function<Object, Object> {
    private final CampaignProto.ThickContent arg$1;

    private StreamBooleanMapper(CampaignProto.ThickContent thickContent) {
        this.arg$1 = thickContent;
    }

    public static Function<Object, Object> lambdaFactory$(CampaignProto.ThickContent thickContent) {
        return new StreamBooleanMapper(thickContent);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The helper's return value becomes the mapped element; non-Boolean input throws
        // ClassCastException.
        return InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$10(this.arg$1, (Boolean) obj);
    }
}
