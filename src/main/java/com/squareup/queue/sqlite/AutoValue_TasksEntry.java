/*
 * Holds one tasks row as an immutable value with five fields, including is_local_payment. That
 * flag is stored as a long, not a boolean, so any numeric value read from the table is kept as is.
 * The constructor throws on a null entry_id or data, while _id may be null before insertion.
 * equals, hashCode and toString cover all five fields, with the byte array compared and printed by
 * content.
 */
package com.squareup.queue.sqlite;

import java.util.Arrays;

final class AutoValue_TasksEntry extends TasksEntry {
  private final Long _id;
  private final String entry_id;
  private final long timestamp_ms;
  private final long is_local_payment;
  private final byte[] data;

  AutoValue_TasksEntry(
      Long _id,
      String entry_id,
      long timestamp_ms,
      long is_local_payment,
      byte[] data) {
    this._id = _id;
    if (entry_id == null) {
      throw new NullPointerException("Null entry_id");
    }
    this.entry_id = entry_id;
    this.timestamp_ms = timestamp_ms;
    this.is_local_payment = is_local_payment;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override public Long _id() {
    return _id;
  }

  @Override public String entry_id() {
    return entry_id;
  }

  @Override public long timestamp_ms() {
    return timestamp_ms;
  }

  @Override public long is_local_payment() {
    return is_local_payment;
  }

  @Override public byte[] data() {
    return data;
  }

  @Override public String toString() {
    return "TasksEntry{"
        + "_id=" + _id() + ", "
        + "entry_id=" + entry_id() + ", "
        + "timestamp_ms=" + timestamp_ms() + ", "
        + "is_local_payment=" + is_local_payment() + ", "
        + "data=" + Arrays.toString(data())
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TasksEntry) {
      TasksEntry that = (TasksEntry) o;
      // is_local_payment must match exactly as a number alongside the other fields, so 1 and 2 are
      // treated as different entries. A null _id still only matches a null _id.
      return ((this._id() == null) ? (that._id() == null) : this._id().equals(that._id()))
          && (this.entry_id().equals(that.entry_id()))
           && (this.timestamp_ms() == that.timestamp_ms())
           && (this.is_local_payment() == that.is_local_payment())
          && (Arrays.equals(this.data(), (that instanceof AutoValue_TasksEntry) ? ((AutoValue_TasksEntry) that).data : that.data()));
    }
    return false;
  }

  @Override public int hashCode() {
    // Each of the five fields is folded in turn by multiplying by 1000003 and XORing the field's
    // hash. Reordering these steps would change every hash value.
    int h = 1;
    h *= 1000003;
    h ^= (_id() == null) ? 0 : _id().hashCode();
    h *= 1000003;
    h ^= entry_id().hashCode();
    h *= 1000003;
    h ^= (timestamp_ms() >>> 32) ^ timestamp_ms();
    h *= 1000003;
    // The long flag is folded the same way as the timestamp. For a value of 1, (1 >>> 32) ^ 1 is
    // 1, so it adds 1 to the mix.
    h ^= (is_local_payment() >>> 32) ^ is_local_payment();
    h *= 1000003;
    h ^= Arrays.hashCode(data());
    return h;
  }
}
