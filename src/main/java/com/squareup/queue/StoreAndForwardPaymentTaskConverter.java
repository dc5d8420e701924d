/*
 * Stored payments are converted to and from tape bytes in two layers: toStream writes the capture
 * with the task converter into a buffer, then serializes that buffer inside the byte wrapper, and
 * from peels the layers off in reverse. The checks made here answer with the corrupt placeholder
 * instead of throwing, so one bad entry still reads as a value; an IOException from either inner
 * converter passes straight through.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences.Preference;
import com.squareup.payment.offline.StoredPayment;
import com.squareup.queue.retrofit.RetrofitTask;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import shadow.com.squareup.tape.FileObjectQueue;
import shadow.com.squareup.tape.SerializedConverter;
import shadow.timber.log.Timber;

/**
 * Keeps stored payments: the payment's capture is written by the task converter, and those bytes
 * are kept wrapped in {@link StoreAndForwardQueueFactory.EnqueuedPaymentBytes}. An entry that comes
 * back empty, or whose capture can't be read, becomes the corrupt placeholder and is recorded; an
 * empty entry is also logged, at most once a day.
 */
public class StoreAndForwardPaymentTaskConverter implements FileObjectQueue.Converter<StoredPayment> {
  /**
   * One day in milliseconds (86,400,000), the least gap between two empty-entry log lines.
   */
  static final long EMPTY_ENTRY_LOG_INTERVAL_MS = TimeUnit.DAYS.toMillis(1);

  private final FileObjectQueue.Converter<RetrofitTask> retrofitTaskConverter;
  private final SerializedConverter<StoreAndForwardQueueFactory.EnqueuedPaymentBytes> bytesConverter;
  /**
   * Epoch milliseconds of the last empty-entry log, kept as a preference so the daily limit holds
   * across restarts.
   */
  private final Preference<Long> lastEmptyStoredPaymentLoggedAt;
  private final CorruptQueueHelper corruptQueueHelper;
  private final CorruptQueueRecorder corruptQueueRecorder;

  public StoreAndForwardPaymentTaskConverter(
      FileObjectQueue.Converter<RetrofitTask> retrofitTaskConverter,
      SerializedConverter<StoreAndForwardQueueFactory.EnqueuedPaymentBytes> bytesConverter,
      Preference<Long> lastEmptyStoredPaymentLoggedAt, CorruptQueueHelper corruptQueueHelper,
      CorruptQueueRecorder corruptQueueRecorder) {
    this.retrofitTaskConverter = retrofitTaskConverter;
    this.bytesConverter = bytesConverter;
    this.lastEmptyStoredPaymentLoggedAt = lastEmptyStoredPaymentLoggedAt;
    this.corruptQueueHelper = corruptQueueHelper;
    this.corruptQueueRecorder = corruptQueueRecorder;
  }

  @Override public StoredPayment from(byte[] bytes) throws IOException {
    StoreAndForwardQueueFactory.EnqueuedPaymentBytes enqueued = bytesConverter.from(bytes);
    // A null unwrap and an empty byte array both count as corrupt: recorded every time, but logged
    // only within the daily limit.
    if (enqueued == null || enqueued.isEmpty()) {
      logEmptyEntry();
      corruptQueueRecorder.recordCorruptQueue();
      return corruptQueueHelper.corruptStoredPaymentPlaceholder();
    }
    RetrofitTask task = retrofitTaskConverter.from(enqueued.getBytes());
    // Tested before the type check so that an already recorded corrupt task is not recorded a
    // second time below.
    if (CorruptQueueHelper.isCorrupt(task)) {
      // The task converter already recorded it.
      return corruptQueueHelper.corruptStoredPaymentPlaceholder();
    }
    // A readable task of another type is corrupt here too, since a stored payment wraps only a
    // capture.
    if (!(task instanceof CaptureTask)) {
      Timber.w("Stored payment holds %s, not a capture", task);
      corruptQueueRecorder.recordCorruptQueue();
      return corruptQueueHelper.corruptStoredPaymentPlaceholder();
    }
    return new StoredPayment((CaptureTask) task);
  }

  @Override public void toStream(StoredPayment payment, OutputStream bytes) throws IOException {
    // The capture goes to a buffer first because the wrapper needs the whole byte array before it
    // can be serialized.
    ByteArrayOutputStream taskBytes = new ByteArrayOutputStream();
    retrofitTaskConverter.toStream(payment.asCaptureTask(), taskBytes);
    bytesConverter.toStream(
        new StoreAndForwardQueueFactory.EnqueuedPaymentBytes(taskBytes.toByteArray()), bytes);
  }

  private void logEmptyEntry() {
    long now = System.currentTimeMillis();
    Long last = lastEmptyStoredPaymentLoggedAt.get();
    // A null stamp means never logged. Example: last logged at 1,000 ms and an empty entry at
    // 86,400,999 ms gives a gap of 86,399,999, under the interval, so no log; at 86,401,000 it
    // logs and the stamp moves.
    if (last == null || now - last >= EMPTY_ENTRY_LOG_INTERVAL_MS) {
      Timber.w("Stored payment entry is empty");
      lastEmptyStoredPaymentLoggedAt.set(now);
    }
  }
}
