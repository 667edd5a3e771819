/*
 * Function that maps a stored CampaignImpressionList by calling a static ImpressionStorageClient
 * helper with the client and one CampaignImpression, both captured at creation.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import io.reactivex.functions.Function;

final class ImpressionStoreMapper implements Function<Object, Object> {
    private final ImpressionStorageClient arg$1;
    private final CampaignImpression arg$2;

    private ImpressionStoreMapper(ImpressionStorageClient impressionStorageClient, CampaignImpression campaignImpression) {
        this.arg$1 = impressionStorageClient;
        // Each instance always works with this one impression.
        this.arg$2 = campaignImpression;
    }

    public static Function<Object, Object> lambdaFactory$(ImpressionStorageClient impressionStorageClient, CampaignImpression campaignImpression) {
        return new ImpressionStoreMapper(impressionStorageClient, campaignImpression);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The list is cast first, so other element types throw ClassCastException; the helper's
        // return value becomes the mapped element.
        return ImpressionStorageClient._lambda$storeImpression$1(this.arg$1, this.arg$2, (CampaignImpressionList) obj);
    }
}
