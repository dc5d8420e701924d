/*
 * Holds the catalog's comp discounts: a local catalog read returns them sorted by comp ordinal in
 * an unmodifiable list, and getReasons maps each cached discount to its name.
 */
package com.squareup.tickets.voidcomp;

import com.squareup.cogs.Cogs;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.util.SquareCollections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class CompDiscountsCache extends CogsCache<CatalogDiscount> {

  @Inject public CompDiscountsCache(Cogs cogs) {
    super(cogs);
  }

  public CompDiscountsCache(Cogs cogs, CatalogDiscount... compDiscounts) {
    super(cogs, compDiscounts);
  }

  @Override public List<String> getReasons() {
    List<String> reasons = new ArrayList<>();
    for (CatalogDiscount discount : getAll()) {
      reasons.add(discount.getName());
    }
    return reasons;
  }

  @Override protected List<CatalogDiscount> readDataFromCogsLocal(Catalog.Local cogs) {
    List<CatalogDiscount> compDiscounts = cogs.readCompDiscounts();
    final CatalogDiscount[] array = compDiscounts.toArray(new CatalogDiscount[compDiscounts.size()]);
    // Sorts in ascending comp ordinal, so discounts with ordinals 3, 1, 2 come back in the order
    // 1, 2, 3.
    Arrays.sort(array, (l, r) -> l.getCompOrdinal() - r.getCompOrdinal());
    return SquareCollections.unmodifiableList(array);
  }
}
