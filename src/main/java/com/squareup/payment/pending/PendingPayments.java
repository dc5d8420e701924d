/*
 * Merges counts, lists and the oldest capture task from the forwarded-payment manager and the
 * stored-payment, pending-capture and local-payment monitors into observables delivered on the
 * main scheduler. Each cached stream is built as replay(1).autoConnect(0, subs::add). It connects
 * at once when built, keeps its latest value for late subscribers, and is cut off when onExitScope
 * clears subs. CountSmoother keeps stored-payment ids in a set across emissions, so a payment
 * stays counted while it moves from stored to forwarded. ProcessingOfflinePaymentsMonitor turns
 * connectivity changes and the smoothed count into a flag. The bill-history methods build a new
 * chain on each call.
 */
package com.squareup.payment.pending;

import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.InternetState;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.broadcasters.ConnectivityMonitor;
import com.squareup.payment.NonForwardedPendingPaymentsCounter;
import com.squareup.payment.offline.ForwardedPaymentManager;
import com.squareup.payment.offline.StoredPayment;
import com.squareup.queue.CaptureTask;
import com.squareup.queue.sqlite.LocalPaymentsMonitor;
import com.squareup.queue.sqlite.PendingCapturesMonitor;
import com.squareup.queue.sqlite.StoredPaymentsMonitor;
import com.squareup.util.ComparisonChain;
import com.squareup.util.Main;
import com.squareup.util.MortarScopes;
import com.squareup.util.Optional;
import com.squareup.util.Res;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;

import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * Keeps track of pending payments at various stages of completion.
 */
@SingleIn(LoggedInScope.class)
public class PendingPayments implements Scoped, NonForwardedPendingPaymentsCounter {
  private final Scheduler mainScheduler;
  private final Res res;
  private final ForwardedPaymentManager forwardedPaymentManager;
  private final StoredPaymentsMonitor storedPaymentsMonitor;
  private final PendingCapturesMonitor pendingCapturesMonitor;
  private final LocalPaymentsMonitor localPaymentsMonitor;
  /**
   * Collects the connection subscription that each autoConnect(0, subs::add) hands over, so
   * clearing it disconnects every cached stream from its sources at once.
   */
  private final CompositeSubscription subs = new CompositeSubscription();
  /**
   * Each of these streams is assigned once in the constructor and only returned by its accessor
   * afterwards, so every caller shares the same connection and replayed latest value.
   */
  private final Observable<Integer> nonForwardedPendingPaymentsCount;
  private final Observable<Integer> allPendingPaymentsCount;
  private final Observable<Integer> smoothedAllPendingPaymentsCount;
  private final Observable<Integer> ripenedAllPendingPaymentsCount;
  private final Observable<Integer> smoothedRipenedAllPendingPaymentsCount;
  private final Observable<CaptureTask> oldestStoredPaymentOrPendingCapture;
  private final Observable<Boolean> hasPendingPayments;
  private final Observable<Boolean> processingOfflinePayments;

  /**
   * Assignment order matters: some later streams read earlier ones through their accessors, and an
   * accessor called before its field is set returns null.
   */
  @Inject
  public PendingPayments(@Main Scheduler mainScheduler,
      Res res,
      ConnectivityMonitor connectivityMonitor,
      ForwardedPaymentManager forwardedPaymentManager,
      StoredPaymentsMonitor storedPaymentsMonitor,
      PendingCapturesMonitor pendingCapturesMonitor,
      LocalPaymentsMonitor localPaymentsMonitor,
      CountSmoother countSmoother) {
    this.mainScheduler = mainScheduler;
    this.res = res;
    this.forwardedPaymentManager = forwardedPaymentManager;
    this.storedPaymentsMonitor = storedPaymentsMonitor;
    this.pendingCapturesMonitor = pendingCapturesMonitor;
    this.localPaymentsMonitor = localPaymentsMonitor;

    // combineLatest emits only after all three monitors have emitted once, then on each change;
    // for example 2 stored, 1 capture and 0 local payments give 3.
    nonForwardedPendingPaymentsCount = Observable.combineLatest(
        storedPaymentsMonitor.distinctStoredPaymentsCount(),
        pendingCapturesMonitor.pendingCapturesCount(),
        localPaymentsMonitor.localPaymentsCount(),
        (numStoredPayments, numPendingCaptures, numLocalPayments)
            -> numStoredPayments + numPendingCaptures + numLocalPayments)
        .observeOn(mainScheduler)
        .replay(1)
        .autoConnect(0, subs::add);

    // Reads nonForwardedPendingPaymentsCount() rather than re-combining its three sources, so it
    // must come after that field is assigned; with 4 forwarded and 3 non-forwarded it emits 7.
    allPendingPaymentsCount =
        Observable.combineLatest(forwardedPaymentManager.forwardedPaymentsCount(),
            nonForwardedPendingPaymentsCount(),
            (numForwardedPayments, numNonForwardedPayments)
                -> numForwardedPayments + numNonForwardedPayments)
            .observeOn(mainScheduler)
            .replay(1)
            .autoConnect(0, subs::add);

    // The smoothing is done in CountSmoother; here the result is only moved to the main scheduler
    // and cached.
    smoothedAllPendingPaymentsCount = countSmoother.allPendingPaymentsCount()
        .observeOn(mainScheduler)
        .replay(1)
        .autoConnect(0, subs::add);

    // All forwarded payments are counted here, not only ripened ones.
    ripenedAllPendingPaymentsCount =
        Observable.combineLatest(forwardedPaymentManager.forwardedPaymentsCount(),
            storedPaymentsMonitor.distinctStoredPaymentsCount(),
            pendingCapturesMonitor.ripenedPendingCapturesCount(),
            localPaymentsMonitor.ripenedLocalPaymentsCount(),
            (a, b, c, d) -> a + b + c + d)
            .observeOn(mainScheduler)
            .replay(1)
            .autoConnect(0, subs::add);

    // Same caching as above, applied to CountSmoother's ripened stream, which uses only ripened
    // captures and local payments.
    smoothedRipenedAllPendingPaymentsCount = countSmoother.ripenedAllPendingPaymentsCount()
        .observeOn(mainScheduler)
        .replay(1)
        .autoConnect(0, subs::add);

    // Stored payments are converted with asCaptureTask and pending captures are upcast, so both
    // sides are Optional<CaptureTask> for getOldestCaptureTask. The result is null when neither
    // monitor has an item.
    oldestStoredPaymentOrPendingCapture = Observable.combineLatest(
        storedPaymentsMonitor.oldestStoredPayment()
            .map(payment -> payment.map(StoredPayment::asCaptureTask)),
        pendingCapturesMonitor.oldestPendingCapture()
            .map(capture -> capture.map(captureTask -> (CaptureTask) captureTask)),
        this::getOldestCaptureTask)
        .observeOn(mainScheduler)
        .replay(1)
        .autoConnect(0, subs::add);

    // Built on the smoothed count, so it does not flip to false while a payment is between stored
    // and forwarded. There is no observeOn because the source is already on the main scheduler.
    hasPendingPayments = smoothedAllPendingPaymentsCount()
        .map(numPendingPayments -> numPendingPayments > 0)
        .replay(1)
        .autoConnect(0, subs::add);

    // Must be created after smoothedAllPendingPaymentsCount is assigned, because the monitor's
    // constructor subscribes to it through the outer instance's accessor.
    final ProcessingOfflinePaymentsMonitor processingOfflinePaymentsMonitor =
        new ProcessingOfflinePaymentsMonitor(connectivityMonitor);
    processingOfflinePayments = processingOfflinePaymentsMonitor.processingOfflinePayments()
        .observeOn(mainScheduler)
        .replay(1)
        .autoConnect(0, subs::add);
  }

  /**
   * Holds one empty subscription on each cached stream for as long as the scope lives. Each one is
   * unsubscribed when the scope exits.
   */
  @Override public void onEnterScope(MortarScope scope) {
    MortarScopes.unsubscribeOnExit(scope, nonForwardedPendingPaymentsCount.subscribe());
    MortarScopes.unsubscribeOnExit(scope, allPendingPaymentsCount.subscribe());
    MortarScopes.unsubscribeOnExit(scope, smoothedAllPendingPaymentsCount.subscribe());
    MortarScopes.unsubscribeOnExit(scope, ripenedAllPendingPaymentsCount.subscribe());
    MortarScopes.unsubscribeOnExit(scope, smoothedRipenedAllPendingPaymentsCount.subscribe());
    MortarScopes.unsubscribeOnExit(scope, hasPendingPayments.subscribe());
    MortarScopes.unsubscribeOnExit(scope, oldestStoredPaymentOrPendingCapture.subscribe());
    MortarScopes.unsubscribeOnExit(scope, processingOfflinePayments.subscribe());
  }

  /**
   * clear() unsubscribes the stored connections but leaves the CompositeSubscription usable,
   * unlike unsubscribe(), which would make later adds unsubscribe immediately.
   */
  @Override public void onExitScope() {
    subs.clear();
  }

  /**
   * Emits true while the smoothed pending count is above zero and false once it reaches zero.
   */
  public Observable<Boolean> hasPendingPayments() {
    return hasPendingPayments;
  }

  public Observable<Boolean> processingOfflinePayments() {
    return processingOfflinePayments;
  }

  /**
   * Counts forwarded payments plus stored payments, pending captures and local payments.
   */
  public Observable<Integer> allPendingPaymentsCount() {
    return allPendingPaymentsCount;
  }

  /**
   * Like {@link #allPendingPaymentsCount()}, but keeps counting stored payments until they
   * show up as forwarded or processed, so the number doesn't temporarily drop while a
   * payment is being forwarded.
   */
  public Observable<Integer> smoothedAllPendingPaymentsCount() {
    return smoothedAllPendingPaymentsCount;
  }

  /**
   * Counts forwarded and stored payments plus only the ripened pending captures and
   * local payments.
   */
  public Observable<Integer> ripenedAllPendingPaymentsCount() {
    return ripenedAllPendingPaymentsCount;
  }

  /**
   * Smoothed count of ripened pending payments, keeping stored payments counted until they
   * show up as forwarded or processed.
   */
  public Observable<Integer> smoothedRipenedAllPendingPaymentsCount() {
    return smoothedRipenedAllPendingPaymentsCount;
  }

  /**
   * Counts stored payments, pending captures and local payments that have not been forwarded.
   */
  @Override public Observable<Integer> nonForwardedPendingPaymentsCount() {
    return nonForwardedPendingPaymentsCount;
  }

  /**
   * Each call builds a new chain. refCount() connects it on its first subscriber, and
   * disconnects it when the last subscriber unsubscribes.
   */
  public Observable<List<BillHistory>> allPendingPaymentsAsBillHistory() {
    // The joined list keeps a fixed order: forwarded bills first, then stored, pending captures
    // and local payments, sized up front to the total of the four lists.
    return Observable.combineLatest(allForwardedPaymentsAsBillHistory(),
        storedPaymentsMonitor.allDistinctStoredPaymentsAsBillHistory(res),
        pendingCapturesMonitor.allPendingCapturesAsBillHistory(res),
        localPaymentsMonitor.allLocalPaymentsAsBillHistory(res),
        (forwarded, stored, pendingCaptures, localPayments) -> {
          final List<BillHistory> billHistory =
              new ArrayList<>(
                  forwarded.size() + stored.size() + pendingCaptures.size() + localPayments.size());

          billHistory.addAll(forwarded);
          billHistory.addAll(stored);
          billHistory.addAll(pendingCaptures);
          billHistory.addAll(localPayments);

          return billHistory;
        })
        .observeOn(mainScheduler)
        .replay(1)
        .refCount();
  }

  /**
   * Each emission of forwarded payments is turned into one list by mapping every payment through
   * asBill and collecting with toList. An empty collection yields an empty list. Each call returns
   * a new chain that shares one upstream connection among its subscribers.
   */
  public Observable<List<BillHistory>> allForwardedPaymentsAsBillHistory() {
    return forwardedPaymentManager.allForwardedPayments()
        .flatMap(forwardedPayments -> {
          return Observable.from(forwardedPayments)
              .map(payment -> payment.asBill(res))
              .toList();
        })
        .observeOn(mainScheduler)
        .replay(1)
        .refCount();
  }

  /**
   * Converts processed forwarded payments the same way, but with no replay. Each subscriber gets
   * its own upstream subscription and sees only lists emitted after it subscribes.
   */
  public Observable<List<BillHistory>> onProcessedForwardedPaymentsAsBillHistory() {
    return forwardedPaymentManager.onProcessedForwardedPayments()
        .flatMap(forwardedPayments -> {
          return Observable.from(forwardedPayments)
              .map(payment -> payment.asBill(res))
              .toList();
        })
        .observeOn(mainScheduler);
  }

  public Observable<CaptureTask> oldestStoredPaymentOrPendingCapture() {
    return oldestStoredPaymentOrPendingCapture;
  }

  /**
   * With only one task present, that one is returned. With both, the earlier time wins and
   * authorization ids break ties. On a full tie (comparison 0) the first argument, the stored
   * payment, is returned. For example, times 100 and 200 give a negative comparison, so the first
   * task is returned.
   */
  CaptureTask getOldestCaptureTask(final Optional<CaptureTask> firstCaptureTask,
      Optional<CaptureTask> secondCaptureTask) {
    if (!firstCaptureTask.isPresent() && !secondCaptureTask.isPresent()) {
      return null; // Neither object present
    } else if (!firstCaptureTask.isPresent()) {
      return secondCaptureTask.getValue();
    } else if (!secondCaptureTask.isPresent()) {
      return firstCaptureTask.getValue();
    } else {
      // Both the objects are present, we want to return the oldest
      int comparison = ComparisonChain.start()
          .compare(firstCaptureTask.getValue().getTime(), secondCaptureTask.getValue().getTime())
          .compareWithNull(firstCaptureTask.getValue().getAuthorizationId(),
              secondCaptureTask.getValue().getAuthorizationId())
          .result();

      return comparison <= 0
          ? firstCaptureTask.getValue()
          : secondCaptureTask.getValue(); // return second if compare > 0
    }
  }

  /**
   * Holds one id set that is shared by both of its streams and mutated on every emission of
   * either. The smoothed totals therefore depend on the history of emissions, not only the current
   * inputs.
   */
  static class CountSmoother {
    /**
     * Seeds the processed-ids source so combineLatest can emit before any forwarded payment has
     * been processed.
     */
    private static final List<String> EMPTY_PROCESSED_FORWARDED_PAYMENT_IDS =
        Collections.emptyList();

    private final Observable<Integer> allPendingPaymentsCount;
    private final Observable<Integer> ripenedAllPendingPaymentsCount;

    /**
     * Ids of stored payments seen so far that have not yet shown up as forwarded or processed.
     * Insertion order is kept and duplicates collapse.
     */
    private final Set<String> yetToBeForwardedStoredPaymentIds = new LinkedHashSet<>();

    @Inject CountSmoother(
        @Main Scheduler mainScheduler,
        ForwardedPaymentManager forwardedPaymentManager,
        StoredPaymentsMonitor storedPaymentsMonitor,
        PendingCapturesMonitor pendingCapturesMonitor,
        LocalPaymentsMonitor localPaymentsMonitor) {
      // Sums the smoothed stored count with forwarded, pending-capture and local counts.
      // distinctUntilChanged drops repeated totals.
      allPendingPaymentsCount = Observable.combineLatest(
          forwardedPaymentManager.allForwardedPaymentIds(),
          forwardedPaymentManager.onProcessedForwardedPaymentIds()
              .startWith(EMPTY_PROCESSED_FORWARDED_PAYMENT_IDS),
          storedPaymentsMonitor.allDistinctStoredPaymentIds()
              .observeOn(mainScheduler),
          pendingCapturesMonitor.pendingCapturesCount(),
          localPaymentsMonitor.localPaymentsCount(),
          (forwardedPaymentIds, processedForwardedPaymentIds, storedPaymentIds, pendingCaptures,
              localPayments) -> smoothedCount(
              forwardedPaymentIds, processedForwardedPaymentIds, storedPaymentIds, pendingCaptures,
              localPayments)
      ).distinctUntilChanged();

      // Same combination as above, but only ripened pending captures and local payments are
      // counted.
      ripenedAllPendingPaymentsCount = Observable.combineLatest(
          forwardedPaymentManager.allForwardedPaymentIds(),
          forwardedPaymentManager.onProcessedForwardedPaymentIds()
              .startWith(EMPTY_PROCESSED_FORWARDED_PAYMENT_IDS),
          storedPaymentsMonitor.allDistinctStoredPaymentIds()
              .observeOn(mainScheduler),
          pendingCapturesMonitor.ripenedPendingCapturesCount(),
          localPaymentsMonitor.ripenedLocalPaymentsCount(),
          (forwardedPaymentIds, processedForwardedPaymentIds, storedPaymentIds, pendingCaptures,
              localPayments) -> smoothedCount(
              forwardedPaymentIds, processedForwardedPaymentIds, storedPaymentIds, pendingCaptures,
              localPayments)
      ).distinctUntilChanged();
    }

    Observable<Integer> allPendingPaymentsCount() {
      return allPendingPaymentsCount;
    }

    Observable<Integer> ripenedAllPendingPaymentsCount() {
      return ripenedAllPendingPaymentsCount;
    }

    /**
     * An id leaves the set only once it appears among forwarded or processed ids. Example: stored
     * [A,B] with nothing forwarded gives a set {A,B} and a count of 2. If the stored list then
     * becomes [B] before A is listed as forwarded, the set stays {A,B} and the count stays 2. When
     * forwarded becomes [A], the set shrinks to {B} and the count is 1+1=2.
     */
    private int smoothedCount(Collection<String> forwardedPaymentIds,
        Collection<String> processedForwardedPaymentIds, List<String> storedPaymentIds,
        int pendingCapturesCount, int localPaymentsCount) {
      yetToBeForwardedStoredPaymentIds.addAll(storedPaymentIds);
      yetToBeForwardedStoredPaymentIds.removeAll(forwardedPaymentIds);
      yetToBeForwardedStoredPaymentIds.removeAll(processedForwardedPaymentIds);
      return yetToBeForwardedStoredPaymentIds.size()
          + forwardedPaymentIds.size()
          + pendingCapturesCount
          + localPaymentsCount;
    }
  }

  /**
   * Inner (non-static) class: its combiner reads the outer smoothed count and keeps mutable state
   * in the two fields below between emissions.
   */
  class ProcessingOfflinePaymentsMonitor {
    /**
     * Latched result: once set true it stays true until a disconnect or a zero pending count
     * clears it.
     */
    boolean processingOfflinePayments = false;
    /**
     * Starts null, so the first connectivity emission can never count as a reconnect.
     */
    InternetState priorInternetState = null;

    private final Observable<Boolean> processingOfflinePaymentsObservable;

    ProcessingOfflinePaymentsMonitor(ConnectivityMonitor connectivityMonitor) {
      // The flag turns on only on a NOT_CONNECTED to CONNECTED transition and then stays on. It
      // turns off whenever the state is NOT_CONNECTED or the smoothed count is 0. Example:
      // NOT_CONNECTED with 3 pending, then CONNECTED with 3, gives false then true. The count
      // dropping to 0 then gives false.
      processingOfflinePaymentsObservable = Observable.combineLatest(
          connectivityMonitor.internetState(),
          smoothedAllPendingPaymentsCount(),
          (currentInternetState, numPendingPayments) -> {
            if (!processingOfflinePayments) {
              processingOfflinePayments =
                  priorInternetState == InternetState.NOT_CONNECTED
                      && currentInternetState == InternetState.CONNECTED;
            }
            priorInternetState = currentInternetState;

            if (currentInternetState == InternetState.NOT_CONNECTED) {
              processingOfflinePayments = false; // connection lost while processing payments
            }

            if (numPendingPayments == 0) {
              processingOfflinePayments = false; // no pending payments left
            }

            return processingOfflinePayments;
          }
      ).distinctUntilChanged();
    }

    /**
     * Adds another distinctUntilChanged on top of the one applied when the stream was built, on
     * every call.
     */
    Observable<Boolean> processingOfflinePayments() {
      return processingOfflinePaymentsObservable.distinctUntilChanged();
    }
  }
}
