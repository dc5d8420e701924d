/*
 * Represents one row of the pending captures queue. FACTORY builds entries through the concrete
 * value class's constructor, and the static row mappers derived from it turn query results into
 * Long counts or entries. create makes an entry without a row id for insertion, while testCreate
 * accepts an explicit _id. logAs produces a one-line description for use in error messages.
 */
package com.squareup.queue.sqlite;

import android.text.TextUtils;

import com.squareup.util.Strings;

import java.util.Locale;

import shadow.com.squareup.sqldelight.prerelease.RowMapper;

/**
 * Entities of this type are responsible for representing a pending_captures task in serialized form.
 *
 * @see PendingCapturesModel
 */
public abstract class PendingCapturesEntry implements PendingCapturesModel, QueueStoreEntry {

  static final PendingCapturesModel.Factory<PendingCapturesEntry> FACTORY = new PendingCapturesModel.Factory<>(AutoValue_PendingCapturesEntry::new);
  static final RowMapper<Long> COUNT_MAPPER = FACTORY.countMapper();
  static final RowMapper<Long> RIPENED_COUNT_MAPPER = FACTORY.ripenedCountMapper();
  static final RowMapper<PendingCapturesEntry> FIRST_ENTRY_MAPPER = FACTORY.firstEntryMapper();
  static final RowMapper<PendingCapturesEntry> OLDEST_ENTRY_MAPPER = FACTORY.oldestEntryMapper();
  static final RowMapper<PendingCapturesEntry> ALL_ENTRIES_MAPPER = FACTORY.allEntriesMapper();

  public static PendingCapturesEntry create(String entryId, long timestampMs,
      byte[] data) {
    // nullToEmpty turns a null id into the empty string, which the constructor accepts and which
    // logAs later prints as "none".
    return new AutoValue_PendingCapturesEntry(/* _id */ null, Strings.nullToEmpty(entryId), timestampMs,
        data);
  }

  static PendingCapturesEntry testCreate(Long _id, String entryId, long timestampMs,
      byte[] data) {
    return new AutoValue_PendingCapturesEntry(_id, Strings.nullToEmpty(entryId), timestampMs,
        data);
  }

  public String logAs(String prefix) {
    // An empty entry id is printed as "none" rather than left blank, and the timestamp is
    // formatted under Locale.US.
    String entryId = TextUtils.isEmpty(entry_id()) ? "none" : entry_id();
    return String.format(Locale.US, "%s: entry id %s, timestamp %d", prefix, entryId,
        timestamp_ms());
  }

  @Override
  public abstract byte[] data();

}
