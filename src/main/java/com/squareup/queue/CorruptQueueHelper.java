package com.squareup.queue;

import com.squareup.payment.offline.StoredPayment;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import java.io.File;
import javax.inject.Inject;
import shadow.timber.log.Timber;

/**
 * What the queues put in place of what can't be read back: an entry that no longer decodes
 * becomes a placeholder that sends nothing and reports success when run, so the queue drops it and
 * goes on; a queue file that can't be opened is moved aside, so a fresh one can be opened.
 */
public class CorruptQueueHelper {
  private final CorruptQueueRecorder corruptQueueRecorder;

  @Inject public CorruptQueueHelper(CorruptQueueRecorder corruptQueueRecorder) {
    this.corruptQueueRecorder = corruptQueueRecorder;
  }

  public RetrofitTask corruptRetrofitTaskPlaceholder() {
    return new CorruptTask();
  }

  /** A stored payment whose capture is a placeholder too. */
  public StoredPayment corruptStoredPaymentPlaceholder() {
    return new StoredPayment(new CorruptCaptureTask());
  }

  public static boolean isCorrupt(RetrofitTask task) {
    return task instanceof CorruptTask;
  }

  /**
   * The queue file at {@code file} could not be opened: records it against the logged-in user
   * and renames it (to {@code <name>.corrupt}) so that the queue starts over in a new file.
   */
  public void moveAsideCorruptQueueFile(File file, Exception cause) {
    Timber.w(cause, "Queue file %s can't be opened; moving it aside", file);
    corruptQueueRecorder.recordCorruptQueue();
    File aside = new File(file.getPath() + ".corrupt");
    if (aside.exists()) aside.delete();
    if (!file.renameTo(aside)) file.delete();
  }

  /** Stands for an entry that could not be read: nothing can be sent, so it's done at once. */
  static class CorruptTask implements RetrofitTask {
    @Override public void execute(SquareCallback<SimpleResponse> callback) {
      Timber.w("Dropping a queue entry that could not be read");
      callback.call(new SimpleResponse(true, null, null));
    }

    @Override public String toString() {
      return "CorruptTask";
    }
  }

  /** The capture of a stored payment that could not be read; it has no authorization. */
  static final class CorruptCaptureTask extends CorruptTask implements CaptureTask {
    @Override public String getAuthorizationId() {
      return "corrupt";
    }

    @Override public long getTime() {
      return 0L;
    }

    @Override public String toString() {
      return "CorruptCaptureTask";
    }
  }
}
