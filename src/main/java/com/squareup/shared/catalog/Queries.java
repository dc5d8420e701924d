package com.squareup.shared.catalog;

import com.squareup.api.items.Item;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;
import java.util.List;

/**
 * Helpers for queries that filter on a list of item types through an {@code %item_types%} marker:
 * the marker becomes one ? per type, and the types' values follow the other parameters.
 */
public final class Queries {
  private static final String ITEM_TYPES = "%item_types%";

  private Queries() {
  }

  /** "?,?,?" for a count of 3; the empty string for 0. */
  public static String groupPlaceholder(int count) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < count; i++) {
      if (i != 0) {
        sb.append(',');
      }
      sb.append('?');
    }
    return sb.toString();
  }

  /** The given parameters, then the value of each item type in list order. */
  public static String[] buildParamsWithItemTypes(List<Item.Type> itemTypes, String... params) {
    String[] merged = new String[params.length + itemTypes.size()];
    int i = 0;
    for (String param : params) {
      merged[i++] = param;
    }
    for (Item.Type itemType : itemTypes) {
      merged[i++] = Integer.toString(itemType.getValue());
    }
    return merged;
  }

  public static SQLCursor rawQueryWithItemTypes(SQLDatabase database, String rawQuery,
      List<Item.Type> itemTypes, String... params) {
    String query = rawQuery.replace(ITEM_TYPES, groupPlaceholder(itemTypes.size()));
    return database.rawQuery(query, buildParamsWithItemTypes(itemTypes, params));
  }
}
