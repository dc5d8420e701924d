package com.squareup.persistent;

/** A value kept on disk, cached in memory once read or written. */
public interface Persistent<T> {
  /** Reads on the calling thread; null when nothing is stored. */
  T getSynchronous();

  /** Writes on the calling thread and syncs to the device. */
  void setSynchronous(T value);

  /** Writes on the calling thread; {@code sync} forces the bytes to the device. */
  void setSynchronous(T value, boolean sync);

  /** Reads on the file thread; the callback runs on the main thread if called from it. */
  void get(AsyncCallback<T> callback);

  /** Writes on the file thread; the callback (may be null) as for {@link #get}. */
  void set(T value, AsyncCallback<T> callback);
}
