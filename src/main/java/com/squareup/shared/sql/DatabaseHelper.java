package com.squareup.shared.sql;

/** Hands out the database that synthetic table readers query. */
public interface DatabaseHelper {
  SQLDatabase getReadableDatabase();
}
