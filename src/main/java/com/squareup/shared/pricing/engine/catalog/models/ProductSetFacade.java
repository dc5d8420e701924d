package com.squareup.shared.pricing.engine.catalog.models;

import java.util.List;

/** A product set of the catalog (the items a pricing rule matches, applies to or excludes), as the pricing engine sees it. */
public interface ProductSetFacade {
  String getId();

  /** Whether the set holds every product. */
  boolean isAllProducts();

  /** Ids (items, variations, categories, product sets) of which any mix makes up the set. */
  List<String> getProductIdsAny();

  /** Ids each of which the set holds. */
  List<String> getProductIdsAll();

  /** How many products make one set; null when a range is given instead. */
  Long getQuantityExact();

  Long getQuantityMin();

  Long getQuantityMax();
}
