/*
 * Checks that a comp-discount cache, filled through a catalog runner, yields the names of the comp
 * discounts as its reasons. A stub local catalog serves a fixed discount list. A stub runner
 * performs each catalog task on that list at once and passes the result straight to its callback,
 * so the cache is already filled when refresh returns.
 */
package com.squareup.tickets.voidcomp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.squareup.api.items.Discount;
import com.squareup.cogs.Cogs;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalog.CatalogResult;
import com.squareup.shared.catalog.CatalogTask;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogPricingRule;
import com.squareup.shared.catalog.synthetictables.SyntheticTableReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

/**
 * The comp reasons are the catalog's comp discounts (not its other discounts), in ascending comp
 * ordinal, a discount without one counting as 0; the catalog's own list is left as it was.
 */
public class CompDiscountsCacheTest {
  /**
   * Uses the name as both id and name, so each expected reason reads as the discount it came from;
   * a null ordinal leaves the comp ordinal unset.
   */
  private static CatalogDiscount discount(String name, Discount.ApplicationMethod method,
      Integer compOrdinal) {
    return new CatalogDiscount(new Discount.Builder()
        .id(name)
        .name(name)
        .application_method(method)
        .comp_ordinal(compOrdinal)
        .build());
  }

  @Test public void reasonsAreCompsInCompOrdinalOrder() {
    // The list is mutable on purpose: if the cache sorted it in place, the comparison with the
    // copy at the end would fail.
    List<CatalogDiscount> stored = new ArrayList<>(Arrays.asList(
        discount("Manager", Discount.ApplicationMethod.COMP, 3),
        discount("Ten off", Discount.ApplicationMethod.MANUALLY_APPLIED, 1),
        discount("Staff", Discount.ApplicationMethod.COMP, 2),
        discount("Unordered", Discount.ApplicationMethod.COMP, null),
        discount("Spill", Discount.ApplicationMethod.COMP, 1)));
    List<CatalogDiscount> storedBefore = new ArrayList<>(stored);
    // Only the discount read is answered and every other read throws, so the cache must build its
    // reasons from the discounts alone.
    Catalog.Local local = new Catalog.Local() {
      @Override public <T extends SyntheticTableReader> T getSyntheticTableReader(Class<T> type) {
        throw new UnsupportedOperationException();
      }

      @Override public List<CatalogDiscount> readAllDiscounts() {
        return stored;
      }

      @Override public List<String> readVoidReasons() {
        throw new UnsupportedOperationException();
      }

      @Override public List<CatalogPricingRule> readAllPricingRules() {
        throw new UnsupportedOperationException();
      }

      @Override public <T> Map<String, T> findObjectsByIds(Class<T> type, Set<String> ids) {
        throw new UnsupportedOperationException();
      }
    };
    // Performs each task synchronously on the stub catalog and hands the wrapped result straight
    // to the callback, with no thread hop.
    Cogs cogs = new Cogs() {
      @Override public <T> void execute(CatalogTask<T> task, CatalogCallback<T> callback) {
        T value = task.perform(local);
        callback.call(CatalogResult.of(value));
      }
    };

    CompDiscountsCache cache = new CompDiscountsCache(cogs);
    // Before any refresh the cache reports empty and gives an empty reason list, not null.
    assertTrue(cache.isEmpty());
    assertEquals(new ArrayList<String>(), cache.getReasons());

    cache.refresh();
    // Worked order: Unordered counts as 0, then Spill 1, Staff 2 and Manager 3. Ten off also has
    // ordinal 1 but is applied by hand, so it is left out.
    assertEquals(Arrays.asList("Unordered", "Spill", "Staff", "Manager"), cache.getReasons());
    assertEquals(storedBefore, stored);
  }
}
