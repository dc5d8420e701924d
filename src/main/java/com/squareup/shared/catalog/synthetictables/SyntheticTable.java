package com.squareup.shared.catalog.synthetictables;

/** A table the catalog derives from its objects, for fast local queries. */
public interface SyntheticTable {
  /** The table's name in the catalog database. */
  String tableName();
}
