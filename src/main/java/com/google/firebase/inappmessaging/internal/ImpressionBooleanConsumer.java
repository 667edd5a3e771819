/*
 * Consumer that receives a Boolean and passes it, together with the CampaignProto.ThickContent
 * captured at creation, to a static InAppMessageStreamManager helper.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Consumer;

final class ImpressionBooleanConsumer implements Consumer<Object> {
    private final CampaignProto.ThickContent arg$1;

    private ImpressionBooleanConsumer(CampaignProto.ThickContent thickContent) {
        this.arg$1 = thickContent;
    }

    public static Consumer<Object> lambdaFactory$(CampaignProto.ThickContent thickContent) {
        return new ImpressionBooleanConsumer(thickContent);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The campaign content is fixed per instance, so each instance serves only the content it
        // was built with.
        InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$8(this.arg$1, (Boolean) obj);
    }
}
