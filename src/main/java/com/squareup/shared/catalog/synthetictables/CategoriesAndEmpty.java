package com.squareup.shared.catalog.synthetictables;

/**
 * The non-empty categories, and whether the library as a whole is empty. The caller owns the
 * cursor and closes it.
 */
public final class CategoriesAndEmpty {
  public final LibraryCursor categories;
  public final boolean empty;

  public CategoriesAndEmpty(LibraryCursor categories, boolean empty) {
    this.categories = categories;
    this.empty = empty;
  }
}
