package com.squareup.shared.catalog.synthetictables;

/** The library table: one row per item, category, discount, modifier list and ticket group, with the fields the library list shows and its search words. */
public class LibraryTable implements SyntheticTable {
  public static final String NAME = "library";

  @Override public String tableName() {
    return NAME;
  }
}
