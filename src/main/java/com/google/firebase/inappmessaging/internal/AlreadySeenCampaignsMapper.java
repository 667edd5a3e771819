/*
 * Stateless RxJava Function that casts its input to CampaignImpressionList and returns that list's
 * already-seen campaigns.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import io.reactivex.functions.Function;

final class AlreadySeenCampaignsMapper implements Function<Object, Object> {
  /**
   * Because it holds no state, one shared instance serves every caller; an input that is not a
   * CampaignImpressionList fails with ClassCastException.
   */
  private static final AlreadySeenCampaignsMapper INSTANCE = new AlreadySeenCampaignsMapper();

  private AlreadySeenCampaignsMapper() {}

  public static Function<Object, Object> getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object impressionList) {
    return ((CampaignImpressionList) impressionList).getAlreadySeenCampaignsList();
  }
}
