package com.squareup.shared.catalog.models;

import com.squareup.api.items.Discount;

/**
 * A discount of the catalog. Comps are the discounts whose application method is COMP: they are
 * applied to one item by an employee rather than offered in the discount list.
 */
public final class CatalogDiscount {
  private final Discount discount;

  public CatalogDiscount(Discount discount) {
    this.discount = discount;
  }

  public Discount object() {
    return discount;
  }

  public String getId() {
    return discount.id;
  }

  public String getName() {
    return discount.name;
  }

  /** Where this comp stands among the comp reasons (ascending); 0 when the catalog sets none. */
  public int getCompOrdinal() {
    return discount.comp_ordinal == null ? Discount.DEFAULT_COMP_ORDINAL : discount.comp_ordinal;
  }

  public boolean isComp() {
    return discount.application_method == Discount.ApplicationMethod.COMP;
  }
}
