package com.squareup.shared.catalog;

import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogPricingRule;
import com.squareup.shared.catalog.synthetictables.SyntheticTableReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The merchant's catalog: tasks run against its local store and report to a callback. */
public interface Catalog {
  /** The local store, as a task sees it. */
  interface Local {
    /** The registered reader of the given class. */
    <T extends SyntheticTableReader> T getSyntheticTableReader(Class<T> type);

    /** Every discount the local store holds, in stored order. */
    List<CatalogDiscount> readAllDiscounts();

    /** Every pricing rule the local store holds, in stored order. */
    List<CatalogPricingRule> readAllPricingRules();

    /**
     * The stored objects of the given model class (CatalogDiscount, CatalogPricingRule,
     * CatalogProductSet, CatalogTimePeriod) with these ids, by id; ids not stored are left out.
     */
    <T> Map<String, T> findObjectsByIds(Class<T> type, Set<String> ids);

    /** The names of the void reasons the local store holds, in stored order. */
    List<String> readVoidReasons();

    /** The stored discounts that are comps, in stored order. */
    default List<CatalogDiscount> readCompDiscounts() {
      List<CatalogDiscount> comps = new ArrayList<>();
      for (CatalogDiscount discount : readAllDiscounts()) {
        if (discount.isComp()) {
          comps.add(discount);
        }
      }
      return comps;
    }
  }

  <T> void execute(CatalogTask<T> task, CatalogCallback<T> callback);
}
