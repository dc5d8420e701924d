package com.squareup.shared.catalog;

import com.squareup.shared.catalog.synthetictables.SyntheticTableReader;

/** The merchant's catalog: tasks run against its local store and report to a callback. */
public interface Catalog {
  /** The local store, as a task sees it. */
  interface Local {
    /** The registered reader of the given class. */
    <T extends SyntheticTableReader> T getSyntheticTableReader(Class<T> type);
  }

  <T> void execute(CatalogTask<T> task, CatalogCallback<T> callback);
}
