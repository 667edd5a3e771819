/*
 * Stateless Comparator that orders two ThickContent values by delegating to
 * InAppMessageStreamManager.compareByPriority.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import java.util.Comparator;

final class PriorityComparator implements Comparator {
  private static final PriorityComparator INSTANCE = new PriorityComparator();

  private PriorityComparator() {}

  public static Comparator getInstance() {
    return INSTANCE;
  }

  @Override
  public int compare(Object first, Object second) {
    // Because the Comparator type is raw, an argument that is not ThickContent fails here with
    // ClassCastException.
    return InAppMessageStreamManager.compareByPriority(
        (CampaignProto.ThickContent) first, (CampaignProto.ThickContent) second);
  }
}
