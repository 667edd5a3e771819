/*
 * Callable that captures a ProtoStorageClient and a protobuf message; each call returns what
 * ProtoStorageClient._lambda$write$0 yields for them.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.protobuf.AbstractMessageLite;

import java.util.concurrent.Callable;

final class ProtoWriteTask implements Callable {
  private final ProtoStorageClient client;
  /**
   * The message is fixed at creation, so every call handles the same message.
   */
  private final AbstractMessageLite lite;

  private ProtoWriteTask(ProtoStorageClient client, AbstractMessageLite lite) {
    this.client = client;
    this.lite = lite;
  }

  public static Callable create(ProtoStorageClient client, AbstractMessageLite lite) {
    return new ProtoWriteTask(client, lite);
  }

  @Override
  public Object call() throws Exception {
    return ProtoStorageClient._lambda$write$0(client, lite);
  }
}
