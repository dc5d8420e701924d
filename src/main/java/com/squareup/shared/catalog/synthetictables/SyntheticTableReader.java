package com.squareup.shared.catalog.synthetictables;

import com.squareup.shared.sql.DatabaseHelper;
import java.util.List;

/** Reads one or more synthetic tables once the catalog has registered it with its database. */
public interface SyntheticTableReader {
  /** Called once the catalog database is open; queries go through this helper. */
  void onRegistered(DatabaseHelper helper);

  /** The tables this reader reads. */
  List<SyntheticTable> sourceTables();
}
