package com.squareup.shared.catalog;

/** What a catalog task produced, handed to its callback. */
public final class CatalogResult<T> {
  private final T value;

  private CatalogResult(T value) {
    this.value = value;
  }

  public static <T> CatalogResult<T> of(T value) {
    return new CatalogResult<T>(value);
  }

  /** The task's value; null when the task produced none. */
  public T get() {
    return value;
  }
}
