package com.squareup.queue.sqlite.shared;

import java.util.List;

/**
 * Converts the entries of a queue to the rows of its SQLite store and back.
 *
 * @param <S> the store's row type
 * @param <T> the queue's entry type
 */
public interface SqliteQueueConverter<S, T> {
  S toStoreEntry(T queueEntry);

  T toQueueEntry(S storeEntry);

  /** Rows that convert to nothing are left out. */
  List<T> toQueueEntries(List<? extends S> storeEntries);
}
