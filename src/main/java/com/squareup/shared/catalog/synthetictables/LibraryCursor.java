package com.squareup.shared.catalog.synthetictables;

import com.squareup.api.items.Item;
import com.squareup.shared.catalog.models.CatalogObjectType;
import com.squareup.shared.sql.SQLCursor;

/**
 * A cursor over rows of the library table, read with the column order of
 * LibraryTableReader's select (_id, object_id, object_type, item_type, name, ..., abbreviation,
 * color, ...), together with the search text that produced it.
 */
public class LibraryCursor implements SQLCursor {
  private static final int OBJECT_ID = 1;
  private static final int OBJECT_TYPE = 2;
  private static final int ITEM_TYPE = 3;
  private static final int NAME = 4;
  private static final int ABBREVIATION = 13;
  private static final int COLOR = 14;

  /**
   * The library table stores each object type as the index of its type in this array, so that
   * ordering by object_type lists categories, then discounts, then items, then the rest.
   */
  private static final CatalogObjectType[] ORDERED_TYPES = {
      CatalogObjectType.ITEM_CATEGORY,
      CatalogObjectType.DISCOUNT,
      CatalogObjectType.ITEM,
      CatalogObjectType.ITEM_MODIFIER_LIST,
      CatalogObjectType.TICKET_GROUP,
  };

  private final SQLCursor cursor;
  private final String searchText;

  public LibraryCursor(SQLCursor cursor, String searchText) {
    this.cursor = cursor;
    this.searchText = searchText;
  }

  /** The value the library table's object_type column holds for this type. */
  public static String objectTypeToOrderedLibraryType(CatalogObjectType objectType) {
    for (int i = 0; i < ORDERED_TYPES.length; i++) {
      if (ORDERED_TYPES[i] == objectType) {
        return Integer.toString(i);
      }
    }
    throw new IllegalArgumentException("Unsupported object type " + objectType);
  }

  /** The reverse of {@link #objectTypeToOrderedLibraryType}. */
  public static CatalogObjectType orderedLibraryTypeToObjectType(String orderedLibraryType) {
    int index = Integer.parseInt(orderedLibraryType);
    if (index < 0 || index >= ORDERED_TYPES.length) {
      throw new IllegalArgumentException("Unknown library type " + orderedLibraryType);
    }
    return ORDERED_TYPES[index];
  }

  public String getSearchText() {
    return searchText;
  }

  /** The entry of the current row. */
  public LibraryEntry getLibraryEntry() {
    return new LibraryEntry(orderedLibraryTypeToObjectType(cursor.getString(OBJECT_TYPE)),
        cursor.getString(OBJECT_ID), cursor.getString(NAME), cursor.getString(ABBREVIATION),
        cursor.getString(COLOR),
        cursor.isNull(ITEM_TYPE) ? null : Item.Type.fromValue(cursor.getInt(ITEM_TYPE)));
  }

  @Override public int getCount() {
    return cursor.getCount();
  }

  @Override public boolean moveToFirst() {
    return cursor.moveToFirst();
  }

  @Override public boolean moveToNext() {
    return cursor.moveToNext();
  }

  @Override public boolean isNull(int columnIndex) {
    return cursor.isNull(columnIndex);
  }

  @Override public String getString(int columnIndex) {
    return cursor.getString(columnIndex);
  }

  @Override public int getInt(int columnIndex) {
    return cursor.getInt(columnIndex);
  }

  @Override public long getLong(int columnIndex) {
    return cursor.getLong(columnIndex);
  }

  @Override public byte[] getBlob(int columnIndex) {
    return cursor.getBlob(columnIndex);
  }

  @Override public void close() {
    cursor.close();
  }
}
