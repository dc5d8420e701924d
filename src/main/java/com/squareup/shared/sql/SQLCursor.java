package com.squareup.shared.sql;

/** A platform-neutral result cursor over the rows of a query; the caller closes it. */
public interface SQLCursor {
  int getCount();

  boolean moveToFirst();

  boolean moveToNext();

  boolean isNull(int columnIndex);

  String getString(int columnIndex);

  int getInt(int columnIndex);

  long getLong(int columnIndex);

  byte[] getBlob(int columnIndex);

  void close();
}
