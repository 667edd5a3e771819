package com.google.firebase.inappmessaging.internal;

import android.util.Log;

import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.RateLimit;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.functions.Function;

/**
 * Stand-in for the In-App Messaging SDK part that no registry serves. The helpers of the message stream: which fetched campaign to show for a trigger, given the
 * campaigns already seen and the app-foreground rate limit.
 */
public class InAppMessageStreamManager {
  private static final String TAG = "FIAM.Headless";

  final CampaignCacheClient campaignCacheClient;
  final ImpressionStorageClient impressionStorageClient;
  final RateLimiterClient rateLimiterClient;
  final RateLimit appForegroundRateLimit;

  public InAppMessageStreamManager(
      CampaignCacheClient campaignCacheClient,
      ImpressionStorageClient impressionStorageClient,
      RateLimiterClient rateLimiterClient,
      RateLimit appForegroundRateLimit) {
    this.campaignCacheClient = campaignCacheClient;
    this.impressionStorageClient = impressionStorageClient;
    this.rateLimiterClient = rateLimiterClient;
    this.appForegroundRateLimit = appForegroundRateLimit;
  }

  /** Test campaigns first, then priority 1 before 2. */
  static int compareByPriority(CampaignProto.ThickContent first, CampaignProto.ThickContent second) {
    if (first.getIsTestCampaign() != second.getIsTestCampaign()) {
      return first.getIsTestCampaign() ? -1 : 1;
    }
    return Integer.compare(first.getPriority(), second.getPriority());
  }

  static void _lambda$createFirebaseInAppMessageStream$0(String event) {
    Log.d(TAG, "Event triggered: " + event);
  }

  static void _lambda$createFirebaseInAppMessageStream$1(FetchEligibleCampaignsResponse response) {
    Log.d(TAG, "Fetched " + response.getMessagesList().size() + " campaigns");
  }

  static void _lambda$createFirebaseInAppMessageStream$2(Throwable throwable) {
    Log.w(TAG, "Stream failed", throwable);
  }

  static void _lambda$createFirebaseInAppMessageStream$3() {
    Log.d(TAG, "Stream completed");
  }

  static void _lambda$createFirebaseInAppMessageStream$4(Throwable throwable) {
    Log.w(TAG, "Stream error", throwable);
  }

  /** An error ends the attempt with no message. */
  static Maybe<Object> _lambda$createFirebaseInAppMessageStream$5(Throwable throwable) {
    Log.w(TAG, "Recovering from an error", throwable);
    return Maybe.empty();
  }

  static void _lambda$createFirebaseInAppMessageStream$6(
      InAppMessageStreamManager manager, FetchEligibleCampaignsResponse response) {
    CampaignCacheClient._lambda$put$0(manager.campaignCacheClient, response);
  }

  static void _lambda$createFirebaseInAppMessageStream$7(Throwable throwable) {
    Log.e(TAG, "Stream error", throwable);
  }

  static void _lambda$createFirebaseInAppMessageStream$8(
      CampaignProto.ThickContent content, Boolean impressed) {
    Log.d(TAG, "Campaign " + content.getCampaignId() + " already seen: " + impressed);
  }

  static boolean _lambda$createFirebaseInAppMessageStream$9(Boolean impressed) {
    return !impressed;
  }

  static Maybe<CampaignProto.ThickContent> _lambda$createFirebaseInAppMessageStream$10(
      CampaignProto.ThickContent content, Boolean impressed) {
    return impressed ? Maybe.<CampaignProto.ThickContent>empty() : Maybe.just(content);
  }

  /** The content, unless the app-foreground limit is reached; test campaigns pass anyway. */
  static Maybe<CampaignProto.ThickContent> _lambda$createFirebaseInAppMessageStream$11(
      InAppMessageStreamManager manager, CampaignProto.ThickContent content) {
    // Only the in-memory counters are read, so with none cached no campaign is ever limited; the
    // SDK's rate limiter first falls back to loading the stored counters.
    RateLimitProto.RateLimit limits = manager.rateLimiterClient.cachedRateLimits;
    boolean limited = limits != null && RateLimiterClient._lambda$isRateLimited$5(
        manager.rateLimiterClient, manager.appForegroundRateLimit, limits);
    return content.getIsTestCampaign() || !limited
        ? Maybe.just(content) : Maybe.<CampaignProto.ThickContent>empty();
  }

  /** The message for the trigger, when the content is a test campaign or triggered by it. */
  static Maybe<InAppMessage> _lambda$createFirebaseInAppMessageStream$12(
      InAppMessageStreamManager manager, String triggerName, CampaignProto.ThickContent content) {
    if (content.getIsTestCampaign() || content.getTriggeringEventsList().contains(triggerName)) {
      return Maybe.just(_lambda$getTriggeredInAppMessageMaybe$27(manager, triggerName, content));
    }
    return Maybe.empty();
  }

  static InAppMessage _lambda$createFirebaseInAppMessageStream$13(
      CampaignProto.ThickContent content) {
    return new InAppMessage(content.getCampaignId(), null, content.getIsTestCampaign());
  }

  /**
   * Passes the response's campaigns, best first, through the three mappers (each answers a Maybe)
   * and yields the first that comes through all of them.
   */
  static Maybe<Object> _lambda$createFirebaseInAppMessageStream$14(
      InAppMessageStreamManager manager,
      String triggerName,
      Function<Object, Object> cacheMapper,
      Function<Object, Object> rateLimitMapper,
      Function<Object, Object> contentMapper,
      FetchEligibleCampaignsResponse response) throws Exception {
    Log.d(TAG, "Looking for a campaign for " + triggerName);
    List<CampaignProto.ThickContent> contents = new ArrayList<>(response.getMessagesList());
    contents.sort(PriorityComparator.getInstance());
    for (CampaignProto.ThickContent content : contents) {
      Object passed = content;
      for (Function<Object, Object> mapper : Arrays.asList(cacheMapper, rateLimitMapper, contentMapper)) {
        // blockingGet waits on the calling thread for each mapper's Maybe and gives null when it
        // completes empty, so one empty mapper drops the campaign and the loop tries the next one;
        // the SDK chains these steps as Rx operators instead of blocking.
        passed = passed == null ? null : ((Maybe<?>) mapper.apply(passed)).blockingGet();
      }
      if (passed != null) {
        return Maybe.just(passed);
      }
    }
    return Maybe.empty();
  }

  static void _lambda$createFirebaseInAppMessageStream$15(Throwable throwable) {
    Log.e(TAG, "Stream error", throwable);
  }

  /** Stores the impression list and hands it on. */
  static CampaignImpressionList _lambda$createFirebaseInAppMessageStream$16(
      InAppMessageStreamManager manager, CampaignImpressionList impressions) {
    ImpressionStorageClient._lambda$storeImpression$0(manager.impressionStorageClient, impressions);
    return impressions;
  }

  static void _lambda$createFirebaseInAppMessageStream$17(FetchEligibleCampaignsResponse response) {
    Log.d(TAG, "Campaigns ready: " + response.getMessagesList().size());
  }

  static void _lambda$createFirebaseInAppMessageStream$18(Throwable throwable) {
    Log.e(TAG, "Stream error", throwable);
  }

  /** The cached campaigns less the ones already seen. */
  static FetchEligibleCampaignsResponse _lambda$createFirebaseInAppMessageStream$19(
      InAppMessageStreamManager manager, CampaignImpressionList impressions) {
    FetchEligibleCampaignsResponse cached = manager.campaignCacheClient.cachedResponse;
    if (cached == null) {
      throw new IllegalStateException("No campaigns are cached");
    }
    Set<String> seen = new HashSet<>();
    for (CampaignImpression impression : impressions.getAlreadySeenCampaignsList()) {
      seen.add(impression.getCampaignId());
    }
    List<CampaignProto.ThickContent> unseen = new ArrayList<>();
    for (CampaignProto.ThickContent content : cached.getMessagesList()) {
      if (!seen.contains(content.getCampaignId())) {
        unseen.add(content);
      }
    }
    return new FetchEligibleCampaignsResponse(unseen, cached.getExpirationEpochTimestampMillis());
  }

  /** The cached campaigns that the event triggers, best first. */
  static List<CampaignProto.ThickContent> _lambda$createFirebaseInAppMessageStream$20(
      InAppMessageStreamManager manager, String event) {
    List<CampaignProto.ThickContent> triggered = new ArrayList<>();
    FetchEligibleCampaignsResponse cached = manager.campaignCacheClient.cachedResponse;
    if (cached != null) {
      for (CampaignProto.ThickContent content : cached.getMessagesList()) {
        if (content.getTriggeringEventsList().contains(event)) {
          triggered.add(content);
        }
      }
    }
    triggered.sort(PriorityComparator.getInstance());
    return triggered;
  }

  static void _lambda$getContentIfNotRateLimited$21(Boolean limitExceeded) {
    Log.d(TAG, "App foreground rate limited: " + limitExceeded);
  }

  static boolean _lambda$getContentIfNotRateLimited$22(Boolean limitExceeded) {
    return !limitExceeded;
  }

  static Maybe<CampaignProto.ThickContent> _lambda$getContentIfNotRateLimited$23(
      CampaignProto.ThickContent content, Boolean limitExceeded) {
    return limitExceeded ? Maybe.<CampaignProto.ThickContent>empty() : Maybe.just(content);
  }

  /** Test campaigns, and campaigns whose live window holds the present time. */
  static boolean _lambda$getTriggeredInAppMessageMaybe$24(CampaignProto.ThickContent content) {
    long now = System.currentTimeMillis();
    return content.getIsTestCampaign()
        || (content.getStartTimeMillis() <= now && now < content.getEndTimeMillis());
  }

  /** Test campaigns, and campaigns not seen yet. */
  static boolean _lambda$getTriggeredInAppMessageMaybe$25(
      InAppMessageStreamManager manager, CampaignProto.ThickContent content) {
    if (content.getIsTestCampaign()) {
      return true;
    }
    // Only the in-memory list is checked, so impressions that were stored but not loaded into it
    // do not count as seen; the SDK's impression client falls back to reading storage when its
    // cache is empty.
    for (CampaignImpression impression :
        manager.impressionStorageClient.cachedImpressions.getAlreadySeenCampaignsList()) {
      if (impression.getCampaignId().equals(content.getCampaignId())) {
        return false;
      }
    }
    return true;
  }

  static boolean _lambda$getTriggeredInAppMessageMaybe$26(
      String messageId, CampaignProto.ThickContent content) {
    return messageId.equals(content.getCampaignId());
  }

  static InAppMessage _lambda$getTriggeredInAppMessageMaybe$27(
      InAppMessageStreamManager manager, String event, CampaignProto.ThickContent content) {
    return new InAppMessage(content.getCampaignId(), event, content.getIsTestCampaign());
  }
}
