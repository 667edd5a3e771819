package com.google.firebase.inappmessaging.internal;

import unnamed.bb;

/**
 * Routes errors from loading impressions to the captured storage client's helper.
 */
final class ImpressionLoadErrorConsumer implements bb {
    private final ImpressionStorageClient arg$1;

    private ImpressionLoadErrorConsumer(ImpressionStorageClient impressionStorageClient) {
        this.arg$1 = impressionStorageClient;
    }

    public static bb lambdaFactory$(ImpressionStorageClient impressionStorageClient) {
        return new ImpressionLoadErrorConsumer(impressionStorageClient);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ImpressionStorageClient._lambda$getAllImpressions$2(this.arg$1, (Throwable) obj);
    }
}
