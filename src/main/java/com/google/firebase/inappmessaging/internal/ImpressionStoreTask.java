/*
 * RxJava Action that captures an ImpressionStorageClient and a CampaignImpressionList, and on each
 * run passes both to ImpressionStorageClient._lambda$storeImpression$0.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import io.reactivex.functions.Action;

final class ImpressionStoreTask implements Action {
  private final ImpressionStorageClient client;
  /**
   * The list is fixed at creation, so running the action again uses the same list.
   */
  private final CampaignImpressionList list;

  private ImpressionStoreTask(ImpressionStorageClient client, CampaignImpressionList list) {
    this.client = client;
    this.list = list;
  }

  public static Action create(ImpressionStorageClient client, CampaignImpressionList list) {
    return new ImpressionStoreTask(client, list);
  }

  @Override
  public void run() throws Exception {
    ImpressionStorageClient._lambda$storeImpression$0(client, list);
  }
}
