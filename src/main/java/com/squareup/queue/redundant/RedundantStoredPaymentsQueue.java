/*
 * Wraps a tape file of stored payments so that its adds and removes are copied into a SQLite
 * store. The constructor builds an EntryConverter over the tape's converter, a RealSqliteQueue
 * over the store and a QueueConformer, and attaches the conformer to the tape last. size, peek,
 * add and remove act on the tape only, and the conformer copies adds and removes to SQLite. The
 * Monitor reads the store alone, through the same EntryConverter. close() stops pending SQLite
 * writes, then closes the tape, then the SQLite queue.
 */
package com.squareup.queue.redundant;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.payment.offline.StoredPayment;
import com.squareup.queue.StoredPaymentsQueue;
import com.squareup.queue.sqlite.SqliteQueues;
import com.squareup.queue.sqlite.StoredPaymentsEntry;
import com.squareup.queue.sqlite.StoredPaymentsMonitor;
import com.squareup.queue.sqlite.StoredPaymentsSqliteStore;
import com.squareup.queue.sqlite.shared.RealSqliteQueue;
import com.squareup.queue.sqlite.shared.SqliteQueueConverter;
import com.squareup.util.Optional;
import com.squareup.util.Res;
import com.squareup.util.ThreadEnforcer;
import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.BackpressureStrategy;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import rx.Observable;
import shadow.com.squareup.tape.FileObjectQueue;
import shadow.com.squareup.tape.ObjectQueue;

/**
 * The stored (offline) payments, kept in a tape file, which the queue reads from, and copied to a
 * SQLite store by a {@link QueueConformer}; the store is what {@link #getSqliteQueueMonitor()}
 * watches. A payment is known in the store by its capture's authorization id and time.
 */
public class RedundantStoredPaymentsQueue implements StoredPaymentsQueue {
  private final FileObjectQueue<StoredPayment> tape;
  private final StoredPaymentsSqliteStore store;
  private final RealSqliteQueue<StoredPayment> sqliteQueue;
  private final QueueConformer<StoredPayment> conformer;
  private final Monitor monitor;

  public RedundantStoredPaymentsQueue(FileObjectQueue<StoredPayment> tape,
      StoredPaymentsSqliteStore store, FileObjectQueue.Converter<StoredPayment> converter,
      ThreadEnforcer mainThreadEnforcer) {
    this.tape = tape;
    this.store = store;
    // One instance serves both the SQLite queue and the Monitor, so rows are read back with the
    // converter that wrote them.
    EntryConverter entryConverter = new EntryConverter(converter);
    this.sqliteQueue = new RealSqliteQueue<>(store, entryConverter, mainThreadEnforcer);
    this.conformer = new QueueConformer<>(sqliteQueue);
    this.monitor = new Monitor(store, entryConverter, mainThreadEnforcer);
    // Done after every field is set, because attaching makes the tape call the conformer, which
    // uses sqliteQueue; the entries the tape replays while attaching are not written again.
    conformer.conform(tape);
  }

  public StoredPaymentsMonitor getSqliteQueueMonitor() {
    return monitor;
  }

  @Override public int size() {
    return tape.size();
  }

  @Override public void add(StoredPayment entry) {
    tape.add(entry);
  }

  @Override public StoredPayment peek() {
    return tape.peek();
  }

  @Override public void remove() {
    tape.remove();
  }

  @Override public void setListener(ObjectQueue.Listener<StoredPayment> listener) {
    conformer.setDownstream(listener);
  }

  @Override public void close() {
    // Disposing first stops SQLite writes still in flight before the tape and the SQLite queue
    // underneath them are closed.
    conformer.dispose();
    tape.close();
    // Subscribing starts the SQLite close; nothing here waits for it to finish.
    sqliteQueue.close().subscribe();
  }

  /** Stored payments to store rows and back, through the tape's converter. */
  static final class EntryConverter implements SqliteQueueConverter<StoredPaymentsEntry, StoredPayment> {
    private final FileObjectQueue.Converter<StoredPayment> converter;

    EntryConverter(FileObjectQueue.Converter<StoredPayment> converter) {
      this.converter = converter;
    }

    @Override public StoredPaymentsEntry toStoreEntry(StoredPayment payment) {
      try {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        converter.toStream(payment, bytes);
        // The row carries the capture's authorization id and time next to the payment's bytes,
        // which are written in the tape converter's own format.
        return StoredPaymentsEntry.create(payment.asCaptureTask().getAuthorizationId(),
            payment.asCaptureTask().getTime(), bytes.toByteArray());
      } catch (IOException e) {
        // Thrown unchecked because this method declares no IOException.
        throw new RuntimeException("Unable to convert stored payment to entry", e);
      }
    }

    @Override public StoredPayment toQueueEntry(StoredPaymentsEntry entry) {
      try {
        return converter.from(entry.data());
      } catch (IOException e) {
        throw new RuntimeException(entry.logAs("Unable to convert entry to stored payment"), e);
      }
    }

    /**
     * Decodes the rows in order; a row that can't be decoded makes toQueueEntry throw, which ends
     * the whole conversion rather than dropping that row.
     */
    @Override public List<StoredPayment> toQueueEntries(List<? extends StoredPaymentsEntry> entries) {
      List<StoredPayment> payments = new ArrayList<>();
      for (StoredPaymentsEntry entry : entries) {
        StoredPayment payment = toQueueEntry(entry);
        if (payment != null) payments.add(payment);
      }
      return payments;
    }
  }

  /** Watches the store; a payment stored more than once counts once. */
  static final class Monitor implements StoredPaymentsMonitor {
    private final StoredPaymentsSqliteStore store;
    private final EntryConverter converter;
    private final ThreadEnforcer mainThreadEnforcer;

    Monitor(StoredPaymentsSqliteStore store, EntryConverter converter,
        ThreadEnforcer mainThreadEnforcer) {
      this.store = store;
      this.converter = converter;
      this.mainThreadEnforcer = mainThreadEnforcer;
    }

    @Override public Observable<Integer> distinctStoredPaymentsCount() {
      // Must be called on the main thread; the store's RxJava 2 stream is bridged to an RxJava 1
      // Observable with the ERROR strategy, so a subscriber that falls behind gets an error
      // instead of buffered counts.
      mainThreadEnforcer.confine();
      return RxJavaInterop.toV1Observable(store.distinctCount(), BackpressureStrategy.ERROR);
    }

    @Override public Observable<Optional<StoredPayment>> oldestStoredPayment() {
      mainThreadEnforcer.confine();
      // The Optional's map decodes the row only when there is one, so an empty store gives an
      // empty Optional rather than an error.
      return RxJavaInterop.toV1Observable(store.oldestEntry(), BackpressureStrategy.ERROR)
          .map(entry -> entry.map(converter::toQueueEntry));
    }

    @Override public Observable<List<String>> allDistinctStoredPaymentIds() {
      mainThreadEnforcer.confine();
      return RxJavaInterop.toV1Observable(store.allDistinctEntryIds(), BackpressureStrategy.ERROR);
    }

    /** The payments whose capture can show itself as a bill, re-read when the count changes. */
    @Override public Observable<List<BillHistory>> allDistinctStoredPaymentsAsBillHistory(Res res) {
      mainThreadEnforcer.confine();
      // The count stream is composed with the store's entry stream by convertStreamAndBuffer. Only
      // payments whose capture task is a ShownAsBill become bills. For example, three distinct
      // payments, one of whose captures is not ShownAsBill, give a list of two bills.
      return distinctStoredPaymentsCount().compose(SqliteQueues.convertStreamAndBuffer(
          RxJavaInterop.toV1Observable(store.allDistinctEntriesAsStream(),
              BackpressureStrategy.ERROR),
          entries -> {
            List<BillHistory> bills = new ArrayList<>();
            for (StoredPayment payment : converter.toQueueEntries(entries)) {
              if (payment.asCaptureTask() instanceof SqliteQueues.ShownAsBill) {
                bills.add(((SqliteQueues.ShownAsBill) payment.asCaptureTask()).asBill(res));
              }
            }
            return bills;
          }));
    }
  }
}
