/*
 * Adds the local-payments views to a delegating queue of tasks. Plain queue calls go to the
 * wrapped SqliteQueue, while the monitor methods read the tasks store directly and turn its RxJava
 * 2 streams into RxJava 1 ones. Each monitor method checks for the main thread first.
 */
package com.squareup.queue.sqlite;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue;
import com.squareup.queue.sqlite.shared.SqliteQueue;
import com.squareup.util.Main;
import com.squareup.util.Res;
import com.squareup.util.ThreadEnforcer;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;

import java.util.List;

import rx.Observable;

/**
 * The SQLite-backed queue of every task; the local payments among them (tasks flagged as such in
 * the store) are watched through {@link LocalPaymentsMonitor}.
 */
public class TasksSqliteQueue extends DelegatingSqliteQueue<RetrofitTask>
    implements LocalPaymentsMonitor {
  private final TasksSqliteStore store;
  private final TasksConverter converter;
  private final ThreadEnforcer mainThreadEnforcer;

  public TasksSqliteQueue(SqliteQueue<RetrofitTask> queueDelegate, TasksSqliteStore store,
      TasksConverter converter, @Main ThreadEnforcer mainThreadEnforcer) {
    super(queueDelegate);
    this.store = store;
    this.converter = converter;
    this.mainThreadEnforcer = mainThreadEnforcer;
  }

  @Override public Observable<Integer> localPaymentsCount() {
    // The thread check happens when the method is called, not when the returned stream is
    // subscribed.
    mainThreadEnforcer.confine();
    return RxJavaInterop.toV1Observable(store.localPaymentsCount(), BackpressureStrategy.ERROR);
  }

  @Override public Observable<Integer> ripenedLocalPaymentsCount() {
    mainThreadEnforcer.confine();
    return RxJavaInterop.toV1Observable(store.ripenedLocalPaymentsCount(),
        BackpressureStrategy.ERROR);
  }

  /** The local payments only (not the other tasks), re-read each time their count changes. */
  @Override public Observable<List<BillHistory>> allLocalPaymentsAsBillHistory(Res res) {
    mainThreadEnforcer.confine();
    // The bill list follows localPaymentsCount: it is read again only when that stream emits, so
    // nothing is re-read between its emissions.
    return localPaymentsCount().compose(SqliteQueues.convertStreamAndBuffer(
        RxJavaInterop.toV1Observable(store.allLocalPaymentEntriesAsStream(),
            BackpressureStrategy.ERROR),
        new SqliteQueues.ToBillHistory<>(res, converter)));
  }
}
