package com.squareup.shared.catalog.models;

import com.squareup.api.items.Fee;

/** A tax of the catalog: the catalog stores taxes as fees. */
public final class CatalogTax {
  private final Fee fee;

  public CatalogTax(Fee fee) {
    this.fee = fee;
  }

  public Fee object() {
    return fee;
  }
}
