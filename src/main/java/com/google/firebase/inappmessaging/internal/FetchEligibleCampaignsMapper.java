/*
 * RxJava Function that captures a stream manager, a trigger name and three helper functions at
 * creation. It maps each FetchEligibleCampaignsResponse it receives to the result of
 * InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$14, called with all six
 * values.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Function;

final class FetchEligibleCampaignsMapper implements Function<Object, Object> {
  private final InAppMessageStreamManager manager;
  private final String triggerName;
  /**
   * The three Function fields are passed on unchanged and this class never invokes them itself, so
   * their order in create must match the delegate's parameter order.
   */
  private final Function<Object, Object> cacheMapper;
  private final Function<Object, Object> rateLimitMapper;
  private final Function<Object, Object> contentMapper;

  private FetchEligibleCampaignsMapper(
      InAppMessageStreamManager manager,
      String triggerName,
      Function<Object, Object> cacheMapper,
      Function<Object, Object> rateLimitMapper,
      Function<Object, Object> contentMapper) {
    this.manager = manager;
    this.triggerName = triggerName;
    this.cacheMapper = cacheMapper;
    this.rateLimitMapper = rateLimitMapper;
    this.contentMapper = contentMapper;
  }

  public static Function<Object, Object> create(
      InAppMessageStreamManager manager,
      String triggerName,
      Function<Object, Object> cacheMapper,
      Function<Object, Object> rateLimitMapper,
      Function<Object, Object> contentMapper) {
    return new FetchEligibleCampaignsMapper(
        manager, triggerName, cacheMapper, rateLimitMapper, contentMapper);
  }

  @Override
  public Object apply(Object response) throws Exception {
    // Casting first means a value of another type fails with ClassCastException before the
    // delegate runs.
    return InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$14(
        manager,
        triggerName,
        cacheMapper,
        rateLimitMapper,
        contentMapper,
        (FetchEligibleCampaignsResponse) response);
  }
}
