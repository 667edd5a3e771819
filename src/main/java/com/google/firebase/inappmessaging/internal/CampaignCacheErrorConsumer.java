/*
 * RxJava Consumer that casts each received value to Throwable and passes it, with the client
 * captured by create, to CampaignCacheClient._lambda$get$3.
 */
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Consumer;

final class CampaignCacheErrorConsumer implements Consumer<Object> {
  private final CampaignCacheClient client;

  private CampaignCacheErrorConsumer(CampaignCacheClient client) {
    this.client = client;
  }

  /**
   * Each call makes a new consumer bound to the given client.
   */
  public static Consumer<Object> create(CampaignCacheClient client) {
    return new CampaignCacheErrorConsumer(client);
  }

  @Override
  public void accept(Object throwable) throws Exception {
    CampaignCacheClient._lambda$get$3(client, (Throwable) throwable);
  }
}
