package com.squareup.shared.catalog;

/** Receives the result of a catalog task. */
public interface CatalogCallback<T> {
  void call(CatalogResult<T> result);
}
