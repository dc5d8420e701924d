package com.squareup.queue.sqlite;

/** A row of one of the SQLite queue stores: an id for logging, a timestamp and the data. */
public interface QueueStoreEntry {
  String entry_id();

  long timestamp_ms();

  byte[] data();

  /** The message with the entry's id and timestamp (never its data), for logs and errors. */
  String logAs(String prefix);
}
