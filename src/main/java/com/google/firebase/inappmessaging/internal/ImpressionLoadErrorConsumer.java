/*
 * Error consumer that passes each Throwable, together with the ImpressionStorageClient captured at
 * creation, to a static storage-client helper.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Consumer;

final class ImpressionLoadErrorConsumer implements Consumer<Object> {
    private final ImpressionStorageClient arg$1;

    private ImpressionLoadErrorConsumer(ImpressionStorageClient impressionStorageClient) {
        this.arg$1 = impressionStorageClient;
    }

    /**
     * A new instance per call, bound to the given client.
     */
    public static Consumer<Object> lambdaFactory$(ImpressionStorageClient impressionStorageClient) {
        return new ImpressionLoadErrorConsumer(impressionStorageClient);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ImpressionStorageClient._lambda$getAllImpressions$2(this.arg$1, (Throwable) obj);
    }
}
