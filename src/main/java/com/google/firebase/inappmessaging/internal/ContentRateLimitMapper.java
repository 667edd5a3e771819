/*
 * RxJava Function bound to one ThickContent; for each Boolean it receives, it returns what
 * InAppMessageStreamManager._lambda$getContentIfNotRateLimited$23 yields for that content and
 * value.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Function;

final class ContentRateLimitMapper implements Function<Object, Object> {
  /**
   * Fixed at creation and reused for every value the function receives.
   */
  private final CampaignProto.ThickContent content;

  private ContentRateLimitMapper(CampaignProto.ThickContent content) {
    this.content = content;
  }

  public static Function<Object, Object> create(CampaignProto.ThickContent content) {
    return new ContentRateLimitMapper(content);
  }

  @Override
  public Object apply(Object limitExceeded) throws Exception {
    return InAppMessageStreamManager._lambda$getContentIfNotRateLimited$23(
        content, (Boolean) limitExceeded);
  }
}
