package com.google.firebase.inappmessaging.internal;

import java.util.List;

import unnamed.cb;

final class ListToFlowableMapper implements cb {
  private static final ListToFlowableMapper INSTANCE = new ListToFlowableMapper();

  private ListToFlowableMapper() {}

  public static cb getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object list) {
    // Turns a list into a stream that emits each element in list order.
    return io.reactivex.l.m((List) list);
  }
}
