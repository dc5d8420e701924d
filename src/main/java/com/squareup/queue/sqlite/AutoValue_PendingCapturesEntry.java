/*
 * Holds one pending captures row as an immutable value. Construction fails fast on a null entry_id
 * or data, while _id may be null until the row exists in the table. Equality, hashing and printing
 * all use the four fields, and the data array counts by its contents.
 */
package com.squareup.queue.sqlite;

import java.util.Arrays;

final class AutoValue_PendingCapturesEntry extends PendingCapturesEntry {
  private final Long _id;
  private final String entry_id;
  private final long timestamp_ms;
  private final byte[] data;

  AutoValue_PendingCapturesEntry(
      Long _id,
      String entry_id,
      long timestamp_ms,
      byte[] data) {
    this._id = _id;
    if (entry_id == null) {
      throw new NullPointerException("Null entry_id");
    }
    this.entry_id = entry_id;
    this.timestamp_ms = timestamp_ms;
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

  @Override public byte[] data() {
    return data;
  }

  @Override public String toString() {
    return "PendingCapturesEntry{"
        + "_id=" + _id() + ", "
        + "entry_id=" + entry_id() + ", "
        + "timestamp_ms=" + timestamp_ms() + ", "
        + "data=" + Arrays.toString(data())
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PendingCapturesEntry) {
      PendingCapturesEntry that = (PendingCapturesEntry) o;
      // Two entries are equal only when both _id values are null or both are equal. They also need
      // matching entry_id, timestamp and byte contents, and the other object may be any
      // PendingCapturesEntry, not just this class.
      return ((this._id() == null) ? (that._id() == null) : this._id().equals(that._id()))
          && (this.entry_id().equals(that.entry_id()))
           && (this.timestamp_ms() == that.timestamp_ms())
          && (Arrays.equals(this.data(), (that instanceof AutoValue_PendingCapturesEntry) ? ((AutoValue_PendingCapturesEntry) that).data : that.data()));
    }
    return false;
  }

  @Override public int hashCode() {
    // The hash starts at 1 and, for each field in order, is multiplied by 1000003 before that
    // field's hash is XORed in. A null _id contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= (_id() == null) ? 0 : _id().hashCode();
    h *= 1000003;
    h ^= entry_id().hashCode();
    h *= 1000003;
    // Both halves of the 64-bit timestamp reach the int hash. With timestamp 0x2_0000_0003, (t >>>
    // 32) is 2, and 2 ^ t keeps low bits 1.
    h ^= (timestamp_ms() >>> 32) ^ timestamp_ms();
    h *= 1000003;
    h ^= Arrays.hashCode(data());
    return h;
  }
}
