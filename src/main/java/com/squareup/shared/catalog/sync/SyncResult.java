package com.squareup.shared.catalog.sync;

/** The outcome of a catalog sync call: a value, or the error that prevented it. See SyncResults. */
public final class SyncResult<T> {
  private final T value;
  private final SyncError error;

  SyncResult(T value, SyncError error) {
    this.value = value;
    this.error = error;
  }

  /** The error, or null when the call succeeded. */
  public SyncError getError() {
    return error;
  }

  /** The value of a successful call; throws the failure's description otherwise. */
  public T get() {
    if (error != null) {
      throw new IllegalStateException("Sync failed: " + error);
    }
    return value;
  }
}
