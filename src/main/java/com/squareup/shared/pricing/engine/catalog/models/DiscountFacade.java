package com.squareup.shared.pricing.engine.catalog.models;

import com.squareup.shared.pricing.models.MonetaryAmount;

/** A discount of the catalog, as the pricing engine sees it; found by id through CatalogFacade.Local. */
public interface DiscountFacade {
  String getId();

  /** The percentage off ("10", "12.5"); null for an amount discount. */
  String getPercentage();

  /** The amount off each unit; null for a percentage discount. */
  MonetaryAmount getAmount();
}
