/*
 * AutoValue row type for stored_payments that plugs its own create method into the model's Factory
 * and holds a ready-made mapper for each query. Rows built for insertion through the public create
 * carry a null _id, while rows read back through the mappers carry the database id.
 */
package com.squareup.queue.sqlite;

import com.google.auto.value.AutoValue;

import java.util.Locale;

import shadow.com.squareup.sqldelight.prerelease.RowMapper;

/**
 * A stored payment row; use {@link #ALL_DISTINCT_ENTRIES_MAPPER} to read the latest entry per
 * {@code entry_id}.
 */
@AutoValue public abstract class StoredPaymentsEntry implements
                                                     StoredPaymentsModel,
                                                     StoredPaymentsModel.AllDistinctEntriesModel,
                                                     QueueStoreEntry {
  static final Factory<StoredPaymentsEntry> FACTORY = new Factory<>(StoredPaymentsEntry::create);

  static final RowMapper<Long> COUNT_MAPPER = FACTORY.countMapper();
  static final RowMapper<Long> DISTINCT_COUNT_MAPPER = FACTORY.distinctCountMapper();

  static final RowMapper<StoredPaymentsEntry> FIRST_ENTRY_MAPPER = FACTORY.firstEntryMapper();
  static final RowMapper<StoredPaymentsEntry> OLDEST_ENTRY_MAPPER = FACTORY.oldestEntryMapper();
  /**
   * Uses the same create method because this class also implements AllDistinctEntriesModel, so
   * grouped rows come back as ordinary entries.
   */
  static final RowMapper<StoredPaymentsEntry> ALL_DISTINCT_ENTRIES_MAPPER =
      FACTORY.allDistinctEntriesMapper(StoredPaymentsEntry::create);
  static final RowMapper<String> ALL_DISTINCT_ENTRY_IDS_MAPPER =
      FACTORY.allDistinctEntryIdsMapper();

  public static StoredPaymentsEntry create(String entryId, long timestamp, byte[] entryData) {
    return new AutoValue_StoredPaymentsEntry(null, entryId, timestamp, entryData);
  }

  static StoredPaymentsEntry create(Long id, String entryId, long timestamp, byte[] entryData) {
    return new AutoValue_StoredPaymentsEntry(id, entryId, timestamp, entryData);
  }

  /**
   * Leaves out the data blob, giving for example "Failed: entry id abc, timestamp 1000".
   */
  public String logAs(String message) {
    return String.format(Locale.US, "%s: entry id %s, timestamp %d",
        message, entry_id(), timestamp_ms());
  }

  @Override
  public abstract byte[] data();
}
