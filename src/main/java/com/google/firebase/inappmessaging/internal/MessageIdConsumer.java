package com.google.firebase.inappmessaging.internal;

import unnamed.bb;

/**
 * Shared stateless consumer; each emitted String goes to the manager's static helper.
 */
final class MessageIdConsumer implements bb {
    private static final MessageIdConsumer instance = new MessageIdConsumer();

    private MessageIdConsumer() {
    }

    public static bb lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$0((String) obj);
    }
}
