package com.squareup.persistent;

import java.io.File;

public interface PersistentFactory {
  /** A value of {@code type} kept as JSON in {@code file}. */
  <T> Persistent<T> getJsonFile(File file, Class<T> type);
}
