/*
 * Wraps a generic SQLite queue of RetrofitTasks so that it accepts only CaptureTasks, and adds
 * monitor streams over the captures. Each public method first confines itself to the main thread.
 * Adds go to the delegate through super, and the total count comes from the delegate's size
 * stream. The ripened count, the oldest entry and the full listing are read from the store and
 * decoded by PendingCapturesConverter. That converter serializes a task to bytes with the given
 * FileObjectQueue converter and keys each row by authorization id and capture time. A nested
 * logger watches the count and sends a remote warning whenever it is three or more while the queue
 * service is running.
 */
package com.squareup.queue.sqlite;

import android.text.TextUtils;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.logging.RemoteLog;
import com.squareup.queue.CaptureTask;
import com.squareup.queue.QueueServiceStarter;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue;
import com.squareup.queue.sqlite.shared.SqliteQueue;
import com.squareup.queue.sqlite.shared.SqliteQueueConverter;
import com.squareup.settings.LocalSetting;
import com.squareup.util.Main;
import com.squareup.util.MortarScopes;
import com.squareup.util.Optional;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.ThreadEnforcer;
import com.squareup.util.Times;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;

import shadow.com.squareup.tape.FileObjectQueue;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * A SQLite-backed pending captures queue that only accepts {@link CaptureTask} entries and
 * exposes them through {@link PendingCapturesMonitor}.
 */
public class PendingCapturesSqliteQueue extends DelegatingSqliteQueue<RetrofitTask>
    implements PendingCapturesMonitor {

  /**
   * Kept alongside super so its size stream can be read directly by pendingCapturesCount.
   */
  private final SqliteQueue<RetrofitTask> queueDelegate;
  private final PendingCapturesSqliteStore store;
  private final PendingCapturesConverter converter;
  private final ThreadEnforcer mainThreadEnforcer;

  public PendingCapturesSqliteQueue(SqliteQueue<RetrofitTask> queueDelegate,
      PendingCapturesSqliteStore store, FileObjectQueue.Converter<RetrofitTask> taskConverter,
      @Main ThreadEnforcer mainThreadEnforcer) {
    super(queueDelegate);
    this.queueDelegate = queueDelegate;
    this.store = store;
    // The same wrapped converter both encodes stored rows and decodes them for the read streams.
    this.converter = new PendingCapturesConverter(taskConverter);
    this.mainThreadEnforcer = mainThreadEnforcer;
  }

  /**
   * {@inheritDoc}
   *
   * @throws IllegalStateException if the given {@code task} is not a {@link CaptureTask}–the
   *                               pending captures store only accepts capture tasks.
   */
  @Override
  public Completable add(RetrofitTask task) {
    // Confinement runs before the type check, so an off-thread call fails before the task is
    // inspected.
    mainThreadEnforcer.confine();
    // The check runs when add is called, before any Completable is built, so a rejected task never
    // reaches the delegate.
    Preconditions.checkState(task instanceof CaptureTask,
        "Pending captures queue only permits CaptureTask entries");
    return super.add(task);
  }

  @Override
  public Observable<Integer> pendingCapturesCount() {
    mainThreadEnforcer.confine();
    // With BackpressureStrategy.ERROR, a downstream that cannot keep up gets a
    // MissingBackpressureException error instead of buffered or dropped items.
    return RxJavaInterop.toV1Observable(queueDelegate.size(), BackpressureStrategy.ERROR);
  }

  @Override
  public Observable<Integer> ripenedPendingCapturesCount() {
    mainThreadEnforcer.confine();
    return RxJavaInterop.toV1Observable(store.ripenedCount(), BackpressureStrategy.ERROR);
  }

  @Override
  public Observable<Optional<RetrofitTask>> oldestPendingCapture() {
    mainThreadEnforcer.confine();

    // entryOptional.map decodes only a present entry, and an absent one stays absent. A decoding
    // IOException becomes a RuntimeException that errors the stream.
    return RxJavaInterop.toV1Observable(
        store.oldestEntry().map(entryOptional -> entryOptional.map(converter::toQueueEntry)),
        BackpressureStrategy.ERROR);
  }

  @Override
  public Observable<List<BillHistory>> allPendingCapturesAsBillHistory(Res res) {
    mainThreadEnforcer.confine();

    // The delegate's count stream is composed with the store's entry stream. ToBillHistory turns
    // the entries into BillHistory, using this converter to decode them.
    return pendingCapturesCount().compose(SqliteQueues.convertStreamAndBuffer(
            RxJavaInterop.toV1Observable(store.allEntriesAsStream(), BackpressureStrategy.ERROR),
            new SqliteQueues.ToBillHistory<>(res, converter)));
  }

  /**
   * Logs a remote warning whenever the pending captures queue holds at least
   * {@link #CLOGGED_COUNT} entries while the queue service is not paused.
   */
  static public class PendingCapturesLogger implements Scoped {
    /**
     * Counts of 0 to 2 pass silently, and 3 or more reach logClogged.
     */
    private static final int CLOGGED_COUNT = 3;

    private final PendingCapturesMonitor pendingCapturesMonitor;
    private final QueueServiceStarter queueServiceStarter;
    private final LocalSetting<Long> lastQueueServiceStart;

    @Inject PendingCapturesLogger(
        PendingCapturesMonitor pendingCapturesMonitor,
        QueueServiceStarter queueServiceStarter,
        LocalSetting<Long> lastQueueServiceStart) {
      this.pendingCapturesMonitor = pendingCapturesMonitor;
      this.queueServiceStarter = queueServiceStarter;
      this.lastQueueServiceStart = lastQueueServiceStart;
    }

    @Override public void onEnterScope(MortarScope scope) {
      // The subscription is tied to the scope and ended when the scope exits, which is why
      // onExitScope has nothing to do.
      MortarScopes.unsubscribeOnExit(scope,
          pendingCapturesMonitor.pendingCapturesCount()
              .filter(capturesCount -> capturesCount >= CLOGGED_COUNT)
              .subscribe(this::logClogged));
    }

    private void logClogged(int capturesCount) {
      // No warning while the service is paused, whatever the count.
      if (queueServiceStarter.isPaused()) return;

      // -1 marks a service that was never started. Any other value is read as epoch milliseconds
      // and printed as ISO 8601.
      Long lastStartTimestamp = lastQueueServiceStart.get(-1L);
      String lastQueueStart = lastStartTimestamp == -1L
          ? "NEVER"
          : Times.asIso8601(new Date(lastStartTimestamp));

      // Example message: "Clogged capture queue, size=4, last queue start=NEVER", wrapped in an
      // exception so the remote log gets a throwable.
      RemoteLog.w(new IllegalStateException(
          "Clogged capture queue, size=" + capturesCount + ", last queue start=" + lastQueueStart));
    }

    @Override public void onExitScope() {

    }
  }

  /**
   * A converter-backed {@link SqliteQueueConverter}.
   */
  public final static class PendingCapturesConverter
      implements SqliteQueueConverter<PendingCapturesEntry, RetrofitTask> {

    FileObjectQueue.Converter<RetrofitTask> converter;

    public PendingCapturesConverter(FileObjectQueue.Converter<RetrofitTask> converter) {
      this.converter = converter;
    }

    /**
     * Serializes first and casts afterwards, so bytes stay null only if serialization failed.
     * Every failure is rethrown unchecked with a message from captureTaskMessage that records
     * whether bytes were produced.
     */
    @Override public PendingCapturesEntry toStoreEntry(RetrofitTask task) {
      byte[] bytes = null;

      try {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        converter.toStream(task, output);
        bytes = output.toByteArray();
        // The authorization id becomes entry_id and getTime becomes timestamp_ms. A task that is
        // not a CaptureTask is serialized before this cast fails.
        CaptureTask ct = (CaptureTask) task;
        return PendingCapturesEntry.create(ct.getAuthorizationId(), ct.getTime(), bytes);
      } catch (IOException e) {
        throw new RuntimeException(
            captureTaskMessage(task, bytes, "Unable to convert pending capture task to stream"), e);
      } catch (NullPointerException e) {
        throw new RuntimeException(
            captureTaskMessage(task, bytes, "Unable to convert pending capture task to entry"), e);
      } catch (ClassCastException e) {
        throw new RuntimeException(
            captureTaskMessage(task, bytes, "Unable to cast entry as CaptureTask"), e);
      }
    }

    @Override public RetrofitTask toQueueEntry(PendingCapturesEntry entry) {
      try {
        return converter.from(entry.data());
      } catch (IOException e) {
        throw new RuntimeException(
            entry.logAs("Unable to convert entry to pending capture task"), e);
      }
    }

    /**
     * Null decode results are skipped, so the list can be shorter than dataSet. An IOException on
     * any one entry aborts the whole conversion.
     */
    @Override public List<RetrofitTask> toQueueEntries(List<? extends PendingCapturesEntry> dataSet) {
      List<RetrofitTask> result = new ArrayList<>();

      for (PendingCapturesEntry entry : dataSet) {
        try {
          RetrofitTask task = converter.from(entry.data());
          if (task != null) {
            result.add(task);
          }
        } catch (IOException e) {
          throw new RuntimeException(
              entry.logAs("Unable to convert entry to pending capture task"), e);
        }
      }

      return result;
    }

    /**
     * A null task gets its own message because its id and time cannot be read.
     */
    private String captureTaskMessage(RetrofitTask task, byte[] bytes, String message) {
      if (task == null) {
        return String.format(Locale.US,
            "Unable to create entry from null pending capture task: bytes = %s",
            bytes != null ? "non-null" : "null");
      } else {
        return String.format(Locale.US,
            "%s: pending capture task authorization id %s"
                + ", pending capture task timestamp %d, bytes = %s", message, idOf(task),
            timeOf(task), bytes != null ? "non-null" : "null");
      }
    }

    /**
     * TextUtils.isEmpty is true for null as well as "", so both are reported as "none".
     */
    String idOf(RetrofitTask task) {
      if (task instanceof CaptureTask) {
        String id = ((CaptureTask) task).getAuthorizationId();
        return TextUtils.isEmpty(id) ? "none" : id;
      } else {
        return "none";
      }
    }

    /**
     * Reports 0 for tasks that are not capture tasks.
     */
    long timeOf(RetrofitTask task) {
      if (task instanceof CaptureTask) {
        return ((CaptureTask) task).getTime();
      } else {
        return 0;
      }
    }
  }
}
