package com.google.firebase.inappmessaging.internal;

import unnamed.bb;

final class CampaignCacheErrorConsumer implements bb {
  private final CampaignCacheClient client;

  private CampaignCacheErrorConsumer(CampaignCacheClient client) {
    this.client = client;
  }

  public static bb create(CampaignCacheClient client) {
    return new CampaignCacheErrorConsumer(client);
  }

  @Override
  public void accept(Object throwable) throws Exception {
    // Sends cache read failures to the client's error handler, bound to that client instance.
    CampaignCacheClient._lambda$get$3(client, (Throwable) throwable);
  }
}
