/*
 * Reads the variation lookup table, its only source table, through the DatabaseHelper the catalog
 * passes to onRegistered once the database is open; SkuLookupInfo is one variation carrying a
 * looked-up SKU, equal to another by item id, variation id and item type.
 */
package com.squareup.shared.catalog.synthetictables;

import com.squareup.api.items.Item;
import com.squareup.shared.sql.DatabaseHelper;
import java.util.Collections;
import java.util.List;

/** A synthetic table reader for {@link ItemVariationLookupTable}: variations found by SKU. */
public class ItemVariationLookupTableReader implements SyntheticTableReader {

  /** One item variation that carries a looked-up SKU. */
  public static final class SkuLookupInfo {
    public final String itemId;
    public final String variationId;
    public final Item.Type itemType;

    public SkuLookupInfo(String itemId, String variationId, Item.Type itemType) {
      this.itemId = itemId;
      this.variationId = variationId;
      this.itemType = itemType;
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof SkuLookupInfo)) return false;
      SkuLookupInfo that = (SkuLookupInfo) o;
      // All three fields must be non-null, since equals and hashCode call methods on the ids and
      // the type.
      return itemId.equals(that.itemId)
          && variationId.equals(that.variationId)
          && itemType == that.itemType;
    }

    @Override public int hashCode() {
      return (itemId.hashCode() * 31 + variationId.hashCode()) * 31 + itemType.hashCode();
    }
  }

  private final List<SyntheticTable> sourceTables;
  /**
   * Null until onRegistered runs.
   */
  private DatabaseHelper helper;

  public ItemVariationLookupTableReader(ItemVariationLookupTable itemVariationLookupTable) {
    // The list holds exactly the table given here and cannot be modified, so sourceTables hands
    // out this one instance.
    sourceTables = Collections.<SyntheticTable>singletonList(itemVariationLookupTable);
  }

  @Override public void onRegistered(DatabaseHelper helper) {
    this.helper = helper;
  }

  @Override public List<SyntheticTable> sourceTables() {
    return sourceTables;
  }
}
