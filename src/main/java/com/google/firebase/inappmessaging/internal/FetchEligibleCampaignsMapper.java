package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import unnamed.cb;

/**
 * Bundles the trigger name and the three mappers that are applied to each fetch response.
 */
final class FetchEligibleCampaignsMapper implements cb {
  private final InAppMessageStreamManager manager;
  private final String triggerName;
  private final cb cacheMapper;
  private final cb rateLimitMapper;
  private final cb contentMapper;

  private FetchEligibleCampaignsMapper(
      InAppMessageStreamManager manager,
      String triggerName,
      cb cacheMapper,
      cb rateLimitMapper,
      cb contentMapper) {
    this.manager = manager;
    this.triggerName = triggerName;
    this.cacheMapper = cacheMapper;
    this.rateLimitMapper = rateLimitMapper;
    this.contentMapper = contentMapper;
  }

  public static cb create(
      InAppMessageStreamManager manager,
      String triggerName,
      cb cacheMapper,
      cb rateLimitMapper,
      cb contentMapper) {
    return new FetchEligibleCampaignsMapper(
        manager, triggerName, cacheMapper, rateLimitMapper, contentMapper);
  }

  @Override
  public Object apply(Object response) throws Exception {
    // All five values are fixed at creation; only the response varies per call, and it must be a
    // FetchEligibleCampaignsResponse or the cast throws.
    return InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$14(
        manager,
        triggerName,
        cacheMapper,
        rateLimitMapper,
        contentMapper,
        (FetchEligibleCampaignsResponse) response);
  }
}
