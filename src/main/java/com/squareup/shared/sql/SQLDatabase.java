package com.squareup.shared.sql;

/** A platform-neutral SQL database. */
public interface SQLDatabase {
  /** Runs a query whose ? placeholders take args in order; args may be null when there are none. */
  SQLCursor rawQuery(String sql, String[] args);
}
