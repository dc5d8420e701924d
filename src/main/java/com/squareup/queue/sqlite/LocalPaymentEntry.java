/*
 * Ties the local payment value type to its table model. FACTORY creates entries through the value
 * class's constructor, and the static mappers built from it turn query cursors into counts or
 * entries. create is the path for new rows without an id, testCreate lets the caller set _id, and
 * logAs formats an entry for error messages such as those in LocalPaymentConverter.
 */
package com.squareup.queue.sqlite;

import android.text.TextUtils;

import com.squareup.util.Strings;

import java.util.Locale;

import shadow.com.squareup.sqldelight.prerelease.RowMapper;

public abstract class LocalPaymentEntry implements LocalPaymentModel, QueueStoreEntry {
  static final Factory<LocalPaymentEntry> FACTORY = new Factory<>(AutoValue_LocalPaymentEntry::new);
  static final RowMapper<Long> COUNT_MAPPER = FACTORY.countMapper();
  static final RowMapper<Long> LOCAL_PAYMENTS_COUNT_MAPPER = FACTORY.countMapper();
  static final RowMapper<Long> RIPENED_LOCAL_PAYMENTS_COUNT_MAPPER = FACTORY.ripenedCountMapper();
  static final RowMapper<LocalPaymentEntry> FIRST_ENTRY_MAPPER = FACTORY.firstEntryMapper();
  static final RowMapper<LocalPaymentEntry> ALL_LOCAL_PAYMENT_ENTRIES_MAPPER = FACTORY.allEntriesMapper();
  static final RowMapper<LocalPaymentEntry> ALL_ENTRIES_MAPPER = FACTORY.allEntriesMapper();

  public static LocalPaymentEntry create(String entry_id, long timestamp_ms, boolean isLocalPayment,
      byte[] data) {
    // The null _id marks a row that is not yet inserted, since the table assigns _id as its ROWID.
    // nullToEmpty keeps a null id from failing the constructor's null check.
    return new AutoValue_LocalPaymentEntry(null, Strings.nullToEmpty(entry_id), timestamp_ms, data);
  }

  static LocalPaymentEntry testCreate(Long _id, String entry_id, long timestamp_ms, byte[] data) {
    return new AutoValue_LocalPaymentEntry(_id, Strings.nullToEmpty(entry_id), timestamp_ms, data);
  }

  public String logAs(String prefix) {
    // An empty id is printed as "none", the same placeholder the converter uses for tasks without
    // a uuid.
    String entryId = TextUtils.isEmpty(entry_id()) ? "none" : entry_id();
    return String.format(Locale.US,
        "%s: entry id %s, timestamp %d, isLocalPayment %b",
        prefix, entryId, timestamp_ms(), true);
  }

  @Override
  public abstract byte[] data();
}
