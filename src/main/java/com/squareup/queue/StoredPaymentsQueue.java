package com.squareup.queue;

import com.squareup.payment.offline.StoredPayment;
import com.squareup.queue.retrofit.QueueCache;
import java.io.File;
import shadow.com.squareup.tape.ObjectQueue;

/**
 * The payments taken offline (store and forward), kept on disk first in first out until they are
 * forwarded to the server.
 */
public interface StoredPaymentsQueue extends ObjectQueue<StoredPayment> {
  /** The queue's file name under the user's cache directory. */
  String FILE_NAME = "store-and-forward-payments";

  /** Closes the queue's files; the queue can't be used afterwards. */
  void close();

  /** The user's stored payments queue, opened once through {@code queueCache}. */
  static StoredPaymentsQueue getStoredPaymentsQueue(File cacheDir,
      QueueCache<StoredPaymentsQueue> queueCache) {
    return queueCache.getOrOpen(new File(cacheDir, FILE_NAME));
  }
}
