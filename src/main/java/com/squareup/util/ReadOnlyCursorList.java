package com.squareup.util;

import java.io.Closeable;

/** Rows of a database cursor read as a list. Close it when done. */
public interface ReadOnlyCursorList<T> extends Iterable<T>, Closeable {
  int size();

  boolean isEmpty();

  T get(int position);

  @Override void close();
}
