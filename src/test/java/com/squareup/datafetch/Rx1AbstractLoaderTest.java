/*
 * Drives a minimal Rx1AbstractLoader subclass. Its input is a relay of query strings, and its
 * fetch is a fake that records each request as "input@pagingKey/pageSize" and serves two pages per
 * input. The test covers the first page for each new input, loading more pages, and retrying a
 * failed page when connectivity returns. It also checks that nothing is fetched once there are no
 * more pages. Everything runs on the immediate scheduler, so each call's effect is visible as soon
 * as it returns.
 */
package com.squareup.datafetch;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.squareup.InternetState;
import com.squareup.broadcasters.MockConnectivityMonitor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rx.Observable;
import rx.functions.Action0;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;
import shadow.mortar.MortarScope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Paging as the customer lists use it: first page per input, more pages, retry on reconnect. */
@RunWith(RobolectricTestRunner.class)
public class Rx1AbstractLoaderTest {
  private final BehaviorRelay<String> query = BehaviorRelay.create();
  /**
   * The immediate scheduler delivers connectivity changes synchronously, so the retry happens
   * inside setInternetState.
   */
  private final MockConnectivityMonitor connectivity =
      new MockConnectivityMonitor(Schedulers.immediate());
  private final List<String> requests = new ArrayList<>();
  /**
   * Makes only the next fetch fail; fetch clears it straight away.
   */
  private boolean failNext;

  private final Rx1AbstractLoader<String, String> loader =
      new Rx1AbstractLoader<String, String>(connectivity, Schedulers.immediate()) {
        @Override protected Observable<String> input() {
          return query;
        }

        @Override protected Observable<Response<String, String>> fetch(String input,
            PagingParams params, Action0 doOnSubscribe) {
          requests.add(input + "@" + params.pagingKey + "/" + params.pageSize);
          if (failNext) {
            failNext = false;
            return Observable.error(new RuntimeException("offline"));
          }
          // A null key is page 0 and returns next key "1". Key "1" is page 1 and returns next key
          // "", which the loader reports as hasMore false.
          int page = params.pagingKey == null ? 0 : Integer.parseInt(params.pagingKey);
          String next = page < 1 ? String.valueOf(page + 1) : "";
          return Observable.just(new Response<>(input, params,
              Arrays.asList(input + page + "a", input + page + "b"), next));
        }
      };

  @Test public void loadsPagesForTheLatestInputAndRetriesAFailedPageOnReconnect() {
    TestSubscriber<Rx1AbstractLoader.Results<String, String>> results = new TestSubscriber<>();
    loader.results().subscribe(results);
    // Set before entering scope, so the first-page request uses size 2. loadMore(5) requests that
    // use 5 instead.
    loader.setDefaultPageSize(2);
    // Entering the scope is what starts loading; the first query value below triggers the first
    // fetch.
    loader.onEnterScope(MortarScope.buildRootScope().build("test"));

    query.call("x");
    Rx1AbstractLoader.Results<String, String> first = last(results);
    // items is a list of pages, each holding the two items one fetch returned.
    assertEquals(Arrays.asList(Arrays.asList("x0a", "x0b")), first.items);
    assertTrue(first.hasMore);
    assertTrue(first.isFirstPage);

    failNext = true;
    loader.loadMore(5);
    // The failed loadMore appears on failure() as a present value rather than as a new result.
    assertTrue(loader.failure().toBlocking().first().isPresent());
    connectivity.setInternetState(InternetState.NOT_CONNECTED);
    // Going offline and back online refetches the failed page with the same key and size, which is
    // why "x@1/5" appears twice in the requests.
    connectivity.setInternetState(InternetState.CONNECTED);
    Rx1AbstractLoader.Results<String, String> second = last(results);
    // Two pages now: page 1 followed page 0. It carried the empty next key, so there are no more.
    assertEquals(2, second.items.size());
    assertFalse(second.hasMore);
    assertFalse(second.isFirstPage);

    // hasMore is false, so this call adds no request.
    loader.loadMore(5); // No more pages: nothing is fetched.
    query.call("y"); // A new input starts over.
    assertEquals(Arrays.asList(Arrays.asList("y0a", "y0b")), last(results).items);
    // The full trace: x's first page, x's page 1 failing and then retried, and y's first page back
    // at the default size.
    assertEquals(Arrays.asList("x@null/2", "x@1/5", "x@1/5", "y@null/2"), requests);
  }

  private static <T> T last(TestSubscriber<T> subscriber) {
    List<T> events = subscriber.getOnNextEvents();
    return events.get(events.size() - 1);
  }
}
