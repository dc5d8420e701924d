package com.squareup.shared.catalog.synthetictables;

/** The variation lookup table: the SKU of each item variation and the item it belongs to. */
public class ItemVariationLookupTable implements SyntheticTable {
  public static final String NAME = "variation_lookup";

  @Override public String tableName() {
    return NAME;
  }
}
