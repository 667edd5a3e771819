/*
 * Stateless RxJava Function that maps a CampaignImpression to its campaign id; one shared instance
 * serves all callers.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;

import io.reactivex.functions.Function;

final class CampaignIdExtractor implements Function<Object, Object> {
  private static final CampaignIdExtractor INSTANCE = new CampaignIdExtractor();

  private CampaignIdExtractor() {}

  public static Function<Object, Object> getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object campaignImpressions) {
    // Any other input type fails with ClassCastException.
    return ((CampaignImpression) campaignImpressions).getCampaignId();
  }
}
