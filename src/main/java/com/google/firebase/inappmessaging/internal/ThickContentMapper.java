/*
 * RxJava Function bound to one stream manager; it casts each input to ThickContent and returns
 * what InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$11 yields for the
 * manager and that content.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Function;

final class ThickContentMapper implements Function<Object, Object> {
  private final InAppMessageStreamManager manager;

  private ThickContentMapper(InAppMessageStreamManager manager) {
    this.manager = manager;
  }

  /**
   * Each call returns a new mapper tied to the given manager.
   */
  public static Function<Object, Object> create(InAppMessageStreamManager manager) {
    return new ThickContentMapper(manager);
  }

  @Override
  public Object apply(Object thickContent)  throws Exception {
    return InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$11(
        manager, (CampaignProto.ThickContent) thickContent);
  }
}
