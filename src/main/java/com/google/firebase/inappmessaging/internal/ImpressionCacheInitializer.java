/*
 * Consumer that seeds the in-memory impression cache: each CampaignImpressionList it receives goes
 * to initInMemCache on the ImpressionStorageClient bound at creation.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import io.reactivex.functions.Consumer;

final class ImpressionCacheInitializer implements Consumer<Object> {
    private final ImpressionStorageClient arg$1;

    private ImpressionCacheInitializer(ImpressionStorageClient impressionStorageClient) {
        this.arg$1 = impressionStorageClient;
    }

    public static Consumer<Object> lambdaFactory$(ImpressionStorageClient impressionStorageClient) {
        return new ImpressionCacheInitializer(impressionStorageClient);
    }

    @Override
    public void accept(Object obj) {
        // Every element is passed on; non-list elements throw ClassCastException at the cast.
        this.arg$1.initInMemCache((CampaignImpressionList) obj);
    }
}
