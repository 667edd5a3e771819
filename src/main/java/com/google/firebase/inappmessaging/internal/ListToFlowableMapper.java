/*
 * Stateless RxJava Function that turns a List into a Flowable emitting its elements in iteration
 * order.
 */
package com.google.firebase.inappmessaging.internal;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

final class ListToFlowableMapper implements Function<Object, Object> {
  private static final ListToFlowableMapper INSTANCE = new ListToFlowableMapper();

  private ListToFlowableMapper() {}

  public static Function<Object, Object> getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object list) {
    // An empty list yields a Flowable that completes without emitting anything.
    return Flowable.fromIterable((List) list);
  }
}
