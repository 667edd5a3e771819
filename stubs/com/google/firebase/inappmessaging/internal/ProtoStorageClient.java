package com.google.firebase.inappmessaging.internal;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Parser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for the In-App Messaging SDK part that no registry serves. Keeps one protobuf-lite message in one file. */
public class ProtoStorageClient {
  private final File file;

  public ProtoStorageClient(File file) {
    this.file = file;
  }

  static Object _lambda$write$0(ProtoStorageClient client, AbstractMessageLite message)
      throws IOException {
    try (OutputStream out = new FileOutputStream(client.file)) {
      message.writeTo(out);
    }
    return message;
  }

  /** The stored message, or null when nothing was written yet. */
  static Object _lambda$read$1(ProtoStorageClient client, Parser parser) throws IOException {
    if (!client.file.isFile()) {
      return null;
    }
    try (InputStream in = new FileInputStream(client.file)) {
      return parser.parseFrom(in);
    }
  }
}
