/*
 * Shared stateless consumer that casts each received object to String and passes it to a static
 * InAppMessageStreamManager helper.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Consumer;

final class MessageIdConsumer implements Consumer<Object> {
    private static final MessageIdConsumer instance = new MessageIdConsumer();

    private MessageIdConsumer() {
    }

    public static Consumer<Object> lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$0((String) obj);
    }
}
