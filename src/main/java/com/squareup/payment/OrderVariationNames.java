package com.squareup.payment;

import com.squareup.api.items.ItemVariation;
import com.squareup.checkout.OrderVariationNamer;
import com.squareup.util.Res;

/**
 * Names the variation of a line loaded from a cart proto (a ticket, an invoice, a bill) by the
 * variation's own catalog name; a variation without one gets an empty name.
 */
public final class OrderVariationNames implements OrderVariationNamer {
  public static final OrderVariationNames INSTANCE = new OrderVariationNames();

  private OrderVariationNames() {
  }

  @Override public String getName(ItemVariation variation, Res res) {
    return variation == null || variation.name == null ? "" : variation.name;
  }
}
