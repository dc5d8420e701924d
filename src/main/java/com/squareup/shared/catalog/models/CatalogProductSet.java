package com.squareup.shared.catalog.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import java.util.Collections;
import java.util.List;

/**
 * A product set of the catalog: the items, variations, categories or nested product sets that a
 * pricing rule matches, applies to or excludes, and how many of them make one set.
 */
public final class CatalogProductSet {
  private final CatalogObject object;

  public CatalogProductSet(CatalogObject object) {
    this.object = object;
  }

  public CatalogObject object() {
    return object;
  }

  public String getId() {
    return object.id;
  }

  private com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogProductSet data() {
    return object.product_set_data;
  }

  /** Whether the set holds every product. */
  public boolean isAllProducts() {
    return data() != null && Boolean.TRUE.equals(data().all_products);
  }

  /** Products of which any mix makes up the set. */
  public List<String> getProductIdsAny() {
    return data() == null ? Collections.<String>emptyList() : data().product_ids_any;
  }

  /** Products each of which the set holds. */
  public List<String> getProductIdsAll() {
    return data() == null ? Collections.<String>emptyList() : data().product_ids_all;
  }

  /** How many products make one set; null when the set gives a range instead. */
  public Long getQuantityExact() {
    return data() == null ? null : data().quantity_exact;
  }

  public Long getQuantityMin() {
    return data() == null ? null : data().quantity_min;
  }

  public Long getQuantityMax() {
    return data() == null ? null : data().quantity_max;
  }
}
