/*
 * Drives single steps of the in-app messaging pipeline directly, each as a small function object,
 * against real cache, impression, rate-limit and stream-manager clients under Robolectric. A
 * shared mutable clock is handed to the cache and the rate limiter, so tests move time forward to
 * expire responses and counters. The helpers build campaigns, seen-impression lists and
 * app-foreground counters; each test feeds values through steps and asserts on the returned values
 * or on the clients' cached fields. Steps that only report are checked by how many lines they add
 * under the FIAM.Headless tag.
 */
package com.google.firebase.inappmessaging.internal;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.events.Event;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.RateLimit;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto.ThickContent;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.google.protobuf.StringValue;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Function;

@RunWith(RobolectricTestRunner.class)
public class InAppMessagingStepsTest {
  /**
   * A one-element array so the clock lambdas read the current value on every call; tests change
   * the time by assigning now[0], which starts at 10,000.
   */
  private final long[] now = {10_000};
  /**
   * At most two app-foreground events per 1000 ms window; the rate-limit tests put counters at and
   * beyond this.
   */
  private final RateLimit foregroundLimit = new RateLimit("APP_FOREGROUND", 2, 1000);
  private final CampaignCacheClient cache = new CampaignCacheClient(() -> now[0]);
  private final ImpressionStorageClient impressions = new ImpressionStorageClient();
  private final RateLimiterClient rateLimiter = new RateLimiterClient(() -> now[0]);
  /**
   * The manager shares the clients above, so state a step writes through one is seen by the
   * others.
   */
  private final InAppMessageStreamManager manager =
      new InAppMessageStreamManager(cache, impressions, rateLimiter, foregroundLimit);

  /**
   * The last two arguments are the start and end times, 0 and Long.MAX_VALUE, so these campaigns
   * never expire; the tests show a test campaign passing the impression and rate-limit filters.
   */
  private static ThickContent content(String id, int priority, boolean test, String... triggers) {
    return new ThickContent(id, priority, test, asList(triggers), 0, Long.MAX_VALUE);
  }

  private static CampaignImpressionList seen(String... ids) {
    List<CampaignImpression> list = new ArrayList<>();
    for (String id : ids) {
      list.add(new CampaignImpression(id, 1));
    }
    return new CampaignImpressionList(list);
  }

  /**
   * A counter map with only the APP_FOREGROUND key, holding the given count and window start.
   */
  private RateLimitProto.RateLimit limits(long value, long start) {
    HashMap<String, RateLimitProto.Counter> map = new HashMap<>();
    map.put("APP_FOREGROUND", new RateLimitProto.Counter(value, start));
    return new RateLimitProto.RateLimit(map);
  }

  @Test
  public void campaignCacheHoldsValidResponsesAndClearsOnError() throws Exception {
    FetchEligibleCampaignsResponse response =
        new FetchEligibleCampaignsResponse(singletonList(content("a", 1, true, "open")), 11_000);
    CachePutTask.create(cache, response).run();
    assertSame(response, CampaignCacheGetTask.create(cache).call());
    assertTrue(ResponseValidityPredicate.create(cache).test(response));
    // Expiry at 11,000 is valid while now is 10,000 and invalid once now equals it, so reaching
    // the expiry time already counts as expired.
    now[0] = 11_000;
    assertFalse(ResponseValidityPredicate.create(cache).test(response));

    // A load error drops the cached response, and the response consumer puts it back.
    CampaignCacheErrorConsumer.create(cache).accept(new IOException("disk"));
    assertNull(CampaignCacheGetTask.create(cache).call());
    CampaignCacheResponseConsumer.create(cache).accept(response);
    assertSame(response, CampaignCacheGetTask.create(cache).call());

    FetchEligibleCampaignsResponse fetched =
        new FetchEligibleCampaignsResponse(singletonList(content("b", 1, false, "buy")), 0);
    // Handling a fetch result stores it through the manager even though its expiry of 0 is long
    // past.
    FetchResponseHandler.create(manager).accept(fetched);
    assertSame(fetched, CampaignCacheGetTask.create(cache).call());

    TestDeviceHelper device = new TestDeviceHelper();
    // The processor sets isTestDevice from the response: false for one holding only a non-test
    // campaign, true once a response with a test campaign arrives.
    CampaignFetchProcessor.lambdaFactory$(device).accept(fetched);
    assertFalse(device.isTestDevice);
    CampaignFetchProcessor.lambdaFactory$(device).accept(response);
    assertTrue(device.isTestDevice);

    AnalyticsEventsManager events = new AnalyticsEventsManager();
    // The contextual triggers become the trigger names of the fetched campaigns, here only buy.
    ContextualTriggersUpdater.lambdaFactory$(events).accept(fetched);
    assertEquals(Collections.singleton("buy"), events.contextualTriggers);
  }

  @Test
  public void fetchMapperYieldsTheBestCampaignThatPassesAllThreeMappers() throws Exception {
    // Marks best as already seen, so the impression filter removes it despite its top priority.
    ImpressionCacheInitializer.lambdaFactory$(impressions).accept(seen("best"));
    FetchEligibleCampaignsResponse response = new FetchEligibleCampaignsResponse(
        asList(content("low", 3, false, "open"), content("best", 1, false, "open"),
            content("other", 1, false, "buy"), content("mid", 2, false, "open")),
        20_000);
    // Wraps the impression predicate as a mapper: a campaign passes as a Maybe of itself only
    // while it has not been seen.
    Function<Object, Object> unseen = value -> TriggeredMessagePredicate.create(manager).test(value)
        ? Maybe.just(value) : Maybe.empty();
    // Chains the impression, content and trigger mappers for the open event and yields one
    // campaign from what is left.
    Function<Object, Object> mapper = FetchEligibleCampaignsMapper.create(manager, "open", unseen,
        ThickContentMapper.create(manager), StreamTriggerMapper.create(manager, "open"));

    InAppMessage message = (InAppMessage) ((Maybe<?>) mapper.apply(response)).blockingGet();
    // mid wins: best is seen, other has no open trigger, and priority 2 sorts ahead of low's 3.
    assertEquals("mid", message.getCampaignId());
    assertEquals("open", message.getTriggeringEvent());

    // once the app-foreground limit is reached, only test campaigns come through
    RateLimitCacheInitializer.lambdaFactory$(rateLimiter).accept(limits(2, now[0]));
    // The counter starts at now, so it sits inside its window at the limit of 2, and this response
    // has no test campaign, so the Maybe is empty.
    assertNull(((Maybe<?>) mapper.apply(response)).blockingGet());
  }

  @Test
  public void impressionsAreAddedStoredAndClearedOnError() throws Exception {
    ImpressionCacheInitializer.lambdaFactory$(impressions).accept(seen("a"));
    // Appending b returns a new list of a then b; the cached list still holds only a until it is
    // stored.
    CampaignImpressionList more = (CampaignImpressionList)
        ImpressionStoreMapper.lambdaFactory$(impressions, new CampaignImpression("b", 2)).apply(seen("a"));
    List<?> ids = Flowable.fromIterable(more.getAlreadySeenCampaignsList())
        .map(CampaignIdExtractor.getInstance()).toList().blockingGet();
    assertEquals(asList("a", "b"), ids);
    assertEquals(1, impressions.cachedImpressions.getAlreadySeenCampaignsList().size());
    // Storing makes the new list the cache, and the mapper reads back that very list.
    ImpressionStoreTask.create(impressions, more).run();
    assertSame(more.getAlreadySeenCampaignsList(),
        AlreadySeenCampaignsMapper.getInstance().apply(impressions.cachedImpressions));

    // A load error resets the cache to an empty list rather than to null.
    ImpressionLoadErrorConsumer.lambdaFactory$(impressions).accept(new IOException("disk"));
    assertTrue(impressions.cachedImpressions.getAlreadySeenCampaignsList().isEmpty());

    // The callable stores the list through the manager and returns it unchanged.
    assertSame(more, ImpressionStoreCallable.lambdaFactory$(manager, more).call());
    assertSame(more, impressions.cachedImpressions);
    // a is seen, so its non-test campaign is filtered out while its test campaign and unseen c
    // pass.
    assertFalse(TriggeredMessagePredicate.create(manager).test(content("a", 1, false)));
    assertTrue(TriggeredMessagePredicate.create(manager).test(content("a", 1, true)));
    assertTrue(TriggeredMessagePredicate.create(manager).test(content("c", 1, false)));

    cache.cachedResponse = new FetchEligibleCampaignsResponse(
        asList(content("a", 1, false), content("c", 1, false)), 5);
    // Filters the cached response by the seen list: of a and c only c remains.
    FetchEligibleCampaignsResponse unseen = (FetchEligibleCampaignsResponse)
        CampaignImpressionMapper.lambdaFactory$(manager).apply(more);
    assertEquals("c", unseen.getMessagesList().get(0).getCampaignId());
    assertEquals(1, unseen.getMessagesList().size());
  }

  @Test
  public void rateLimitCountersCountWithinTheirTimeToLive() throws Exception {
    // The stored counter began at 0, far more than 1000 ms before now, so the check returns a
    // reset counter of 0 starting at now.
    RateLimitProto.Counter fresh = (RateLimitProto.Counter)
        RateLimitCheckMapper.lambdaFactory$(rateLimiter, foregroundLimit).apply(limits(5, 0));
    assertEquals(0, fresh.getValue());
    assertEquals(now[0], fresh.getStartTimeEpoch());
    // 0 is below the limit of 2, so the counter may be incremented.
    assertTrue(RateLimitIncrementPredicate.lambdaFactory$(rateLimiter, foregroundLimit).test(fresh));

    RateLimitProto.RateLimit raised = (RateLimitProto.RateLimit)
        RateLimitIncrementMapper.lambdaFactory$(limits(0, 0), foregroundLimit).apply(fresh);
    assertEquals(1, raised.getLimitsMap().get("APP_FOREGROUND").getValue());
    ((Completable) RateLimitIncrementFunction.lambdaFactory$(rateLimiter).apply(raised)).blockingAwait();
    assertSame(raised, rateLimiter.cachedRateLimits);

    // At 1 of 2 the app is not rate limited.
    assertFalse((Boolean) RateLimitedMapper.lambdaFactory$(rateLimiter, foregroundLimit).apply(raised));
    RateLimitProto.Counter full = new RateLimitProto.Counter(2, now[0]);
    // Started at 10,000, the counter is inside its window; at 11,001 it is 1001 ms old, past the
    // 1000 ms time to live, so neither predicate accepts it.
    assertTrue(RateLimitCounterPredicate.lambdaFactory$(rateLimiter, foregroundLimit).test(full));
    now[0] += 1001;
    assertFalse(RateLimitCounterPredicate.lambdaFactory$(rateLimiter, foregroundLimit).test(full));
    assertFalse(RateLimitIncrementPredicate.lambdaFactory$(rateLimiter, foregroundLimit).test(full));

    // A load error clears the cached limits to null, unlike the impression cache, which empties.
    RateLimitsErrorConsumer.lambdaFactory$(rateLimiter).accept(new IOException("disk"));
    assertNull(rateLimiter.cachedRateLimits);

    ThickContent content = content("a", 1, false);
    // RateLimitPredicate rejects a limited result; ContentRateLimitMapper yields nothing when
    // limited and the campaign itself when not.
    assertFalse(RateLimitPredicate.getInstance().test(true));
    assertNull(((Maybe<?>) ContentRateLimitMapper.create(content).apply(true)).blockingGet());
    assertSame(content, ((Maybe<?>) ContentRateLimitMapper.create(content).apply(false)).blockingGet());
  }

  @Test
  public void streamFiltersOrderAndMapContents() throws Exception {
    ThickContent test = content("test", 3, true, "open");
    ThickContent first = content("first", 1, false, "open");
    ThickContent second = content("second", 2, false, "open", "buy");
    List<ThickContent> sorted = new ArrayList<>(asList(second, first, test));
    // Test campaigns sort ahead of all others, even with priority 3; the rest follow with lower
    // numbers first, 1 before 2.
    sorted.sort(PriorityComparator.getInstance());
    assertEquals(asList(test, first, second), sorted);

    assertTrue(ThickContentPredicate.getInstance().test(first));
    // An end time of 5, far before now, makes the content invalid.
    assertFalse(ThickContentPredicate.getInstance().test(new ThickContent("old", 1, false, asList("open"), 0, 5)));
    assertTrue(TriggeredMessageIdPredicate.create("first").test(first));
    assertFalse(TriggeredMessageIdPredicate.create("first").test(second));
    // The message names the event it was mapped for as its trigger, even when the campaign has
    // several.
    assertEquals("buy", ((InAppMessage) TriggeredMessageMapper.create(manager, "buy").apply(second)).getTriggeringEvent());
    // The content mapper carries the test flag over to the message.
    assertTrue(((InAppMessage) ThickContentToMessageMapper.getInstance().apply(test)).getIsTestMessage());

    // A false result lets the campaign through as a Maybe of itself, while a true one empties it.
    assertFalse(StreamBooleanPredicate.lambdaFactory$().test(true));
    assertSame(first, ((Maybe<?>) StreamBooleanMapper.lambdaFactory$(first).apply(false)).blockingGet());
    assertNull(((Maybe<?>) StreamBooleanMapper.lambdaFactory$(first).apply(true)).blockingGet());
    // first has no buy trigger, so the trigger mapper yields nothing; errors are recovered as an
    // empty Maybe.
    assertNull(((Maybe<?>) StreamTriggerMapper.create(manager, "buy").apply(first)).blockingGet());
    assertNull(((Maybe<?>) RecoveryErrorMapper.getInstance().apply(new IOException())).blockingGet());

    cache.cachedResponse = new FetchEligibleCampaignsResponse(asList(second, test, first), 0);
    // Looks up the cached campaigns triggered by open; flattening the result gives priority order,
    // the test campaign first.
    Object triggered = StreamStringMapper.lambdaFactory$(manager).apply("open");
    assertEquals(asList(test, first, second),
        ((Flowable<?>) ListToFlowableMapper.getInstance().apply(triggered)).toList().blockingGet());

    // the steps that only report log each value or error they get
    int logged = ShadowLog.getLogsForTag("FIAM.Headless").size();
    MessageIdConsumer.lambdaFactory$().accept("open");
    FetchResponseConsumer.getInstance().accept(cache.cachedResponse);
    CampaignsResponseConsumer.lambdaFactory$().accept(cache.cachedResponse);
    ImpressionBooleanConsumer.lambdaFactory$(first).accept(true);
    RateLimitConsumer.getInstance().accept(false);
    StreamCompletionAction.lambdaFactory$().run();
    StreamFailureConsumer.getInstance().accept(new IOException());
    StreamErrorConsumer.getInstance().accept(new IOException());
    FirebaseStreamErrorConsumer.lambdaFactory$().accept(new IOException());
    StreamErrorLogger.lambdaFactory$().accept(new IOException());
    StreamErrorHandler.lambdaFactory$().accept(new IOException());
    // Against the count taken just before, the eleven calls add exactly eleven lines.
    assertEquals(logged + 11, ShadowLog.getLogsForTag("FIAM.Headless").size());
  }

  @Test
  public void displayCallbacksRecordAndTellTheDeveloperListeners() throws Exception {
    List<Object> heard = new ArrayList<>();
    // Runnable::run makes listener calls synchronous, so heard can be checked right after the
    // actions.
    DeveloperListenerManager listeners = new DeveloperListenerManager(Runnable::run);
    // Each listener records one value: the campaign id, the click URL or the error reason.
    listeners.impressionListeners.add(message -> heard.add(message.getCampaignId()));
    listeners.clickListeners.add((message, action) -> heard.add(action.getActionUrl()));
    listeners.errorListeners.add((message, reason) -> heard.add(reason));
    InAppMessage message = new InAppMessage("a", "open", false);
    DisplayCallbacksImpl callbacks = new DisplayCallbacksImpl(message, listeners);

    // Impression, click, error and dismiss run in order; heard has three entries because no
    // dismiss listener is registered.
    DisplayImpressionAction.lambdaFactory$(callbacks).run();
    Action action = new Action("https://example.invalid/offer");
    MessageClickAction.lambdaFactory$(callbacks, action).run();
    DisplayErrorAction.lambdaFactory$(callbacks, InAppMessagingErrorReason.IMAGE_FETCH_ERROR).run();
    MessageDismissedAction.lambdaFactory$(callbacks, InAppMessagingDismissType.SWIPE).run();
    assertEquals(asList("a", action.getActionUrl(), InAppMessagingErrorReason.IMAGE_FETCH_ERROR), heard);
    // The callbacks also keep their own record of each event.
    assertTrue(callbacks.impressed);
    assertSame(action, callbacks.clickedAction);
    assertEquals(InAppMessagingDismissType.SWIPE, callbacks.dismissType);

    int logged = ShadowLog.getLogsForTag("FIAM.Headless").size();
    ImpressionWasImpressedAction.lambdaFactory$().run();
    ImpressionStoreAction.lambdaFactory$().run();
    ImpressionStoreCompletionAction.lambdaFactory$().run();
    ImpressionStoreErrorConsumer.lambdaFactory$().accept(new IOException());
    ImpressionStoreErrorHandler.lambdaFactory$().accept(new IOException());
    // Five reporting actions, five more lines under the tag.
    assertEquals(logged + 5, ShadowLog.getLogsForTag("FIAM.Headless").size());

    TaskCompletionSource<Object> shown = new TaskCompletionSource<>();
    // The result consumer completes the task with the message, the display task completes an empty
    // source successfully, and the error mapper fails its source with the given exception.
    TaskResultConsumer.create(shown).accept(message);
    assertSame(message, shown.getTask().getResult());
    TaskCompletionSource<Object> empty = new TaskCompletionSource<>();
    DisplayTask.create(empty).call();
    assertTrue(empty.getTask().isSuccessful());
    TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
    IOException error = new IOException("render");
    DisplayErrorMapper.create(failed).apply(error);
    assertSame(error, failed.getTask().getException());

    DataCollectionHelper dataCollection = new DataCollectionHelper();
    // A false data-collection event turns collection off, and the pause runnable marks the app as
    // not in the foreground.
    DataCollectionEventHandler.create(dataCollection).handle(new Event<>(Boolean.class, false));
    assertFalse(dataCollection.dataCollectionEnabled);
    ForegroundNotifier foreground = new ForegroundNotifier();
    ForegroundPausedRunnable.lambdaFactory$(foreground).run();
    assertFalse(foreground.foreground);
  }

  @Test
  public void protoStorageWritesAndReadsARealMessage() throws Exception {
    File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "store.pb");
    ProtoStorageClient storage = new ProtoStorageClient(file);
    // Reading before any write returns null rather than throwing; a write and then a read gives
    // back an equal StringValue.
    assertNull(ProtoReadTask.create(storage, StringValue.parser()).call());
    ProtoWriteTask.create(storage, StringValue.of("campaigns")).call();
    assertEquals(StringValue.of("campaigns"), ProtoReadTask.create(storage, StringValue.parser()).call());
  }

  @Test
  public void analyticsListenerEmitsOnlyTriggeredEvents() {
    Bundle extras = new Bundle();
    // The bundle names open as the event.
    extras.putString("events", "open");
    Flowable.<String>create(emitter -> {
      AnalyticsEventListener listener = new AnalyticsEventListener(emitter);
      // The two calls differ only in their first argument and exactly one emits open;
      // assertValuesOnly also requires no error and no completion.
      listener.onMessageTriggered(1, extras);
      listener.onMessageTriggered(2, extras);
    }, BackpressureStrategy.BUFFER).test().assertValuesOnly("open");
  }
}
