package com.squareup.shared.catalog.synthetictables;

/** The variation SKU-and-name table: the SKU and the search words of each variation's name, for searches that include variation names. */
public class ItemVariationSkuAndNameTable implements SyntheticTable {
  public static final String NAME = "variation_sku_name";

  @Override public String tableName() {
    return NAME;
  }
}
