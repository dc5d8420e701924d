/*
 * Adds local-payment watching to a SQLite queue of server calls. Queue operations go to the
 * wrapped delegate through DelegatingSqliteQueue, while the three monitor methods read the local
 * payment store directly. Each monitor method must be called on the main thread. Each bridges the
 * store's RxJava 2 stream to an RxJava 1 Observable with the ERROR backpressure strategy, so a
 * slow subscriber gets an error rather than buffered items.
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
 * The SQLite-backed queue kept apart for the payments taken on this device, watched through
 * {@link LocalPaymentsMonitor}: every entry of its store counts as a local payment.
 */
public class LocalPaymentsSqliteQueue extends DelegatingSqliteQueue<RetrofitTask>
    implements LocalPaymentsMonitor {
  private final LocalPaymentSqliteStore store;
  private final LocalPaymentConverter converter;
  private final ThreadEnforcer mainThreadEnforcer;

  public LocalPaymentsSqliteQueue(SqliteQueue<RetrofitTask> queueDelegate,
      LocalPaymentSqliteStore store, LocalPaymentConverter converter,
      @Main ThreadEnforcer mainThreadEnforcer) {
    super(queueDelegate);
    this.store = store;
    this.converter = converter;
    this.mainThreadEnforcer = mainThreadEnforcer;
  }

  @Override public Observable<Integer> localPaymentsCount() {
    mainThreadEnforcer.confine();
    return RxJavaInterop.toV1Observable(store.count(), BackpressureStrategy.ERROR);
  }

  @Override public Observable<Integer> ripenedLocalPaymentsCount() {
    mainThreadEnforcer.confine();
    return RxJavaInterop.toV1Observable(store.ripenedCount(), BackpressureStrategy.ERROR);
  }

  @Override public Observable<List<BillHistory>> allLocalPaymentsAsBillHistory(Res res) {
    mainThreadEnforcer.confine();
    // The count stream is composed with the store's entry stream by convertStreamAndBuffer, and
    // ToBillHistory turns the entries into bills using the converter and res.
    return localPaymentsCount().compose(SqliteQueues.convertStreamAndBuffer(
        RxJavaInterop.toV1Observable(store.allLocalPaymentEntriesAsStream(),
            BackpressureStrategy.ERROR),
        new SqliteQueues.ToBillHistory<>(res, converter)));
  }
}
