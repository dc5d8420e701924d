package com.squareup.shared.catalog;

/** Work run against the local catalog; its value goes to the task's callback. */
public interface CatalogTask<T> {
  T perform(Catalog.Local local);
}
