/*
 * Callable that returns whatever CampaignCacheClient._lambda$get$1 yields for the client passed to
 * create, making that call anew on each call().
 */
package com.google.firebase.inappmessaging.internal;

import java.util.concurrent.Callable;

final class CampaignCacheGetTask implements Callable {
  private final CampaignCacheClient client;

  private CampaignCacheGetTask(CampaignCacheClient client) {
    this.client = client;
  }

  public static Callable create(CampaignCacheClient client) {
    return new CampaignCacheGetTask(client);
  }

  @Override
  public Object call() throws Exception {
    return CampaignCacheClient._lambda$get$1(client);
  }
}
