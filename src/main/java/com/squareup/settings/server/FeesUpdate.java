package com.squareup.settings.server;

import com.squareup.payment.OrderTaxRule;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogTax;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Posted on the bus when the catalog's fees change: its taxes, the tax rules that take them off
 * under some dining options, and its discounts. A transaction caches them for its next order;
 * {@link #inForeground} says whether the change came while the app was in the foreground.
 */
public final class FeesUpdate {
  public final List<CatalogTax> taxes;
  public final List<OrderTaxRule> taxRules;
  public final List<CatalogDiscount> discounts;
  public final boolean inForeground;

  public FeesUpdate(List<CatalogTax> taxes, List<OrderTaxRule> taxRules,
      List<CatalogDiscount> discounts, boolean inForeground) {
    this.taxes = Collections.unmodifiableList(new ArrayList<>(taxes));
    this.taxRules = Collections.unmodifiableList(new ArrayList<>(taxRules));
    this.discounts = Collections.unmodifiableList(new ArrayList<>(discounts));
    this.inForeground = inForeground;
  }
}
