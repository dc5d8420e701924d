package com.squareup.queue.sqlite;

import android.text.TextUtils;

import java.util.Locale;

import shadow.com.squareup.sqldelight.prerelease.RowMapper;

/**
 * Row type for the tasks table, together with the shared factory and row mappers. A task is a
 * queued server call; is_local_payment marks the ones that carry a payment taken on this device.
 */
public abstract class TasksEntry implements TasksModel, QueueStoreEntry {
  static final Factory<TasksEntry> FACTORY = new Factory<>(AutoValue_TasksEntry::new);
  static final RowMapper<Long> COUNT_MAPPER = FACTORY.countMapper();
  static final RowMapper<Long> LOCAL_PAYMENTS_COUNT_MAPPER = FACTORY.localPaymentsCountMapper();
  static final RowMapper<Long> RIPENED_LOCAL_PAYMENTS_COUNT_MAPPER =
      FACTORY.ripenedLocalPaymentsCountMapper();
  static final RowMapper<TasksEntry> FIRST_ENTRY_MAPPER = FACTORY.firstEntryMapper();
  static final RowMapper<TasksEntry> ALL_LOCAL_PAYMENT_ENTRIES_MAPPER =
      FACTORY.allLocalPaymentEntriesMapper();
  static final RowMapper<TasksEntry> ALL_ENTRIES_MAPPER = FACTORY.allEntriesMapper();

  /**
   * For rows not yet stored: _id is null and SQLite assigns it on insert. A null entry id becomes
   * "" (the column is NOT NULL); the flag is stored as 1 or 0.
   */
  public static TasksEntry create(String entry_id, long timestamp_ms, boolean isLocalPayment,
      byte[] data) {
    return new AutoValue_TasksEntry(null, entry_id == null ? "" : entry_id, timestamp_ms,
        isLocalPayment ? 1L : 0L, data);
  }

  public boolean isLocalPayment() {
    return is_local_payment() == 1L;
  }

  /** Leaves out data, so this text never carries the stored task. */
  @Override public String logAs(String prefix) {
    String entryId = TextUtils.isEmpty(entry_id()) ? "none" : entry_id();
    return String.format(Locale.US,
        "%s: entry id %s, timestamp %d, isLocalPayment %b",
        prefix, entryId, timestamp_ms(), isLocalPayment());
  }

  @Override
  public abstract byte[] data();
}
