/*
 * Callable that captures a ProtoStorageClient and a protobuf Parser; each call returns what
 * ProtoStorageClient._lambda$read$1 yields for them.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.protobuf.Parser;

import java.util.concurrent.Callable;

final class ProtoReadTask implements Callable {
  private final ProtoStorageClient client;
  /**
   * The Parser is raw, so the parsed message type is unchecked here.
   */
  private final Parser parser;

  private ProtoReadTask(ProtoStorageClient client, Parser parser) {
    this.client = client;
    this.parser = parser;
  }

  public static Callable create(ProtoStorageClient client, Parser parser) {
    return new ProtoReadTask(client, parser);
  }

  @Override
  public Object call()  throws Exception {
    return ProtoStorageClient._lambda$read$1(client, parser);
  }
}
