package com.squareup.persistent;

/** A value whose writes reach the disk whole or not at all, and are read back as written. */
public interface AtomicSyncedValue<T> {
  /** Null when nothing is stored or the stored bytes can't be read. */
  T get();

  /** Null deletes the stored value. */
  void set(T value);
}
