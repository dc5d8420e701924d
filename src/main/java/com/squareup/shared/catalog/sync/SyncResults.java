/*
 * Static factories for SyncResult, whose constructor is package-private, so code outside this
 * package must build results through these.
 */
package com.squareup.shared.catalog.sync;

/** Makes {@link SyncResult}s. */
public final class SyncResults {
  private SyncResults() {
  }

  /**
   * A null value still makes a success whose get returns null.
   */
  public static <T> SyncResult<T> of(T value) {
    return new SyncResult<T>(value, null);
  }

  public static <T> SyncResult<T> error(SyncError error) {
    if (error == null) {
      throw new NullPointerException("error");
    }
    return new SyncResult<T>(null, error);
  }
}
