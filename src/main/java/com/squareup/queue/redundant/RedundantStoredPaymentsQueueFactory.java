/*
 * Builds each stored-payments queue from two parts kept side by side: the tape opened by the
 * store-and-forward factory, and a SQLite store created in the same directory as the tape file.
 * The tape's converter is passed along too, so the SQLite copy keeps payments in the tape's own
 * format. The main-thread enforcer is handed on to guard the monitor's calls.
 */
package com.squareup.queue.redundant;

import android.app.Application;
import com.squareup.payment.offline.StoredPayment;
import com.squareup.queue.StoreAndForwardQueueFactory;
import com.squareup.queue.StoredPaymentsQueue;
import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.sqlite.StoredPaymentsSqliteStore;
import com.squareup.util.Main;
import com.squareup.util.Preconditions;
import com.squareup.util.ThreadEnforcer;
import io.reactivex.Scheduler;
import java.io.File;
import javax.inject.Inject;
import shadow.com.squareup.tape.FileObjectQueue;

/**
 * Opens {@link RedundantStoredPaymentsQueue}s: the tape at the given file, and the stored payments
 * SQLite store in the file's directory.
 */
public class RedundantStoredPaymentsQueueFactory implements QueueCache.Factory<StoredPaymentsQueue> {
  private final Application application;
  private final StoreAndForwardQueueFactory tapeFactory;
  private final Scheduler fileScheduler;
  private final ThreadEnforcer mainThreadEnforcer;

  @Inject public RedundantStoredPaymentsQueueFactory(Application application,
      StoreAndForwardQueueFactory tapeFactory, Scheduler fileScheduler,
      @Main ThreadEnforcer mainThreadEnforcer) {
    this.application = application;
    this.tapeFactory = tapeFactory;
    this.fileScheduler = fileScheduler;
    this.mainThreadEnforcer = mainThreadEnforcer;
  }

  @Override public StoredPaymentsQueue open(File file) {
    // A file with no parent directory fails here, before the tape or the store is opened, because
    // the store is created in that directory.
    File directory = Preconditions.nonNull(file.getParentFile(), "Parent directory of Tape queue file");
    FileObjectQueue<StoredPayment> tape = tapeFactory.openTape(file);
    StoredPaymentsSqliteStore store =
        StoredPaymentsSqliteStore.create(application, directory, fileScheduler);
    // The converter comes from the same factory that opened the tape, so the tape and the store
    // encode payments the same way.
    return new RedundantStoredPaymentsQueue(tape, store, tapeFactory.getConverter(),
        mainThreadEnforcer);
  }
}
