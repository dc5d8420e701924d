package com.squareup.datafetch;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.squareup.InternetState;
import com.squareup.broadcasters.ConnectivityMonitor;
import com.squareup.util.Optional;
import com.squareup.util.Strings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * Loads a paged list for the latest input (RxJava 1). A new input starts over from the first
 * page; {@link #loadMore} appends the next page. A failed page is retried when the network comes
 * back. All state changes happen on the main scheduler.
 *
 * @param <I> what to load (a query)
 * @param <T> the items loaded
 */
public abstract class Rx1AbstractLoader<I, T> implements Scoped {
  public static final int DEFAULT_PAGE_SIZE = 20;

  /** Which page to fetch: a null key is the first page. */
  public static final class PagingParams {
    public final String pagingKey;
    public final Integer pageSize;

    public PagingParams(String pagingKey, Integer pageSize) {
      this.pagingKey = pagingKey;
      this.pageSize = pageSize;
    }
  }

  /** One fetched page, or why it could not be fetched. */
  public static final class Response<I, T> {
    public final I input;
    public final PagingParams params;
    public final List<T> items;
    /** Blank when this was the last page. */
    public final String nextPagingKey;
    public final LoaderError error;

    public Response(I input, PagingParams params, List<T> items, String nextPagingKey) {
      this.input = input;
      this.params = params;
      this.items = items == null ? Collections.<T>emptyList() : items;
      this.nextPagingKey = nextPagingKey;
      this.error = null;
    }

    public Response(I input, PagingParams params, LoaderError error) {
      this.input = input;
      this.params = params;
      this.items = Collections.emptyList();
      this.nextPagingKey = null;
      this.error = error;
    }
  }

  /** Every page loaded so far for {@code input}, in order. */
  public static final class Results<I, T> {
    public final I input;
    public final List<List<T>> items;
    public final boolean hasMore;
    /** True when this emission came from loading the first page. */
    public final boolean isFirstPage;

    Results(I input, List<List<T>> items, boolean hasMore, boolean isFirstPage) {
      this.input = input;
      this.items = items;
      this.hasMore = hasMore;
      this.isFirstPage = isFirstPage;
    }
  }

  /** A page is being loaded. */
  public static final class Progress<I> {
    public final I input;
    public final boolean isFirstPage;

    Progress(I input, boolean isFirstPage) {
      this.input = input;
      this.isFirstPage = isFirstPage;
    }
  }

  /** Loading a page failed. */
  public static final class Failure<I> {
    public final I input;
    public final boolean isFirstPage;
    public final LoaderError error;

    Failure(I input, boolean isFirstPage, LoaderError error) {
      this.input = input;
      this.isFirstPage = isFirstPage;
      this.error = error;
    }
  }

  private final ConnectivityMonitor connectivityMonitor;
  protected final Scheduler mainScheduler;

  private final BehaviorRelay<Results<I, T>> results = BehaviorRelay.create();
  private final BehaviorRelay<Optional<Progress<I>>> progress =
      BehaviorRelay.create(Optional.<Progress<I>>empty());
  private final BehaviorRelay<Optional<Failure<I>>> failure =
      BehaviorRelay.create(Optional.<Failure<I>>empty());

  private int defaultPageSize = DEFAULT_PAGE_SIZE;
  private boolean hasInput;
  private I input;
  private List<List<T>> pages = new ArrayList<>();
  private String nextPagingKey;
  private boolean hasMore;
  private Subscription inFlight;
  private PagingParams failedParams;

  protected Rx1AbstractLoader(ConnectivityMonitor connectivityMonitor, Scheduler mainScheduler) {
    this.connectivityMonitor = connectivityMonitor;
    this.mainScheduler = mainScheduler;
  }

  /** The inputs to load for; each new one starts over. */
  protected abstract Observable<I> input();

  /** Fetches one page; the fetch calls {@code doOnSubscribe} when its request starts. */
  protected abstract Observable<Response<I, T>> fetch(I input, PagingParams params,
      Action0 doOnSubscribe);

  public void setDefaultPageSize(int pageSize) {
    this.defaultPageSize = pageSize;
  }

  public Observable<Results<I, T>> results() {
    return results;
  }

  public Observable<Optional<Progress<I>>> progress() {
    return progress;
  }

  public Observable<Optional<Failure<I>>> failure() {
    return failure;
  }

  @Override public void onEnterScope(MortarScope scope) {
    final CompositeSubscription subscriptions = new CompositeSubscription();
    subscriptions.add(input().observeOn(mainScheduler).subscribe(this::onInput));
    subscriptions.add(connectivityMonitor.internetState()
        .filter(state -> state == InternetState.CONNECTED)
        .observeOn(mainScheduler)
        .subscribe(connected -> retryFailedPage()));
    scope.register(new Scoped() {
      @Override public void onEnterScope(MortarScope scope) {
      }

      @Override public void onExitScope() {
        subscriptions.unsubscribe();
        cancelInFlight();
      }
    });
  }

  @Override public void onExitScope() {
  }

  /** Loads the first page again for the current input. */
  public void refresh() {
    if (!hasInput) return;
    load(new PagingParams(null, defaultPageSize));
  }

  /** Loads the next page, if there is one and nothing is loading. */
  public void loadMore(int pageSize) {
    if (!hasInput || !hasMore || inFlight != null) return;
    load(new PagingParams(nextPagingKey, pageSize));
  }

  private void onInput(I newInput) {
    hasInput = true;
    input = newInput;
    pages = new ArrayList<>();
    nextPagingKey = null;
    hasMore = false;
    load(new PagingParams(null, defaultPageSize));
  }

  private void retryFailedPage() {
    if (failedParams != null && inFlight == null) load(failedParams);
  }

  private void load(final PagingParams params) {
    cancelInFlight();
    final I requested = input;
    final boolean firstPage = params.pagingKey == null;
    failedParams = null;
    failure.call(Optional.<Failure<I>>empty());
    // A placeholder marks the load as running; a fetch that answers synchronously clears it
    // before subscribe returns, and then the finished subscription is not kept.
    Subscription placeholder = Subscriptions.empty();
    inFlight = placeholder;
    Subscription subscription = fetch(requested, params,
        () -> progress.call(Optional.of(new Progress<>(requested, firstPage))))
        .first()
        .observeOn(mainScheduler)
        .subscribe(response -> onResponse(requested, params, response),
            error -> onFailure(requested, params, new LoaderError.ThrowableError(error)));
    if (inFlight == placeholder) inFlight = subscription;
  }

  private void onResponse(I requested, PagingParams params, Response<I, T> response) {
    if (response.error != null) {
      onFailure(requested, params, response.error);
      return;
    }
    inFlight = null;
    progress.call(Optional.<Progress<I>>empty());
    boolean firstPage = params.pagingKey == null;
    if (firstPage) pages = new ArrayList<>();
    pages.add(response.items);
    nextPagingKey = response.nextPagingKey;
    hasMore = !Strings.isBlank(nextPagingKey);
    results.call(new Results<>(requested, Collections.unmodifiableList(new ArrayList<>(pages)),
        hasMore, firstPage));
  }

  private void onFailure(I requested, PagingParams params, LoaderError error) {
    inFlight = null;
    failedParams = params;
    progress.call(Optional.<Progress<I>>empty());
    failure.call(Optional.of(new Failure<>(requested, params.pagingKey == null, error)));
  }

  private void cancelInFlight() {
    if (inFlight != null) {
      inFlight.unsubscribe();
      inFlight = null;
    }
  }
}
