package com.squareup.prices;

import com.squareup.shared.catalog.models.CatalogPricingRule;
import com.squareup.shared.catalog.synthetictables.LibraryCursor;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * A library cursor over discounts that also tells, for the row it is on, whether a pricing rule
 * applies that discount by itself (such discounts are applied by the pricing engine, not picked
 * by hand).
 */
public class DiscountRulesLibraryCursor extends LibraryCursor {
  private final Set<String> ruleDiscountIds;

  DiscountRulesLibraryCursor(LibraryCursor cursor, Set<String> ruleDiscountIds) {
    super(cursor, cursor.getSearchText());
    this.ruleDiscountIds = ruleDiscountIds;
  }

  /** Whether a pricing rule applies the discount of the current row. */
  public boolean hasRules() {
    LibraryEntry entry = getLibraryEntry();
    return entry != null && ruleDiscountIds.contains(entry.getObjectId());
  }

  public static class Factory {
    public DiscountRulesLibraryCursor create(LibraryCursor cursor,
        Collection<CatalogPricingRule> rules) {
      Set<String> ids = new HashSet<>();
      for (CatalogPricingRule rule : rules) {
        String discountId = rule.getDiscountId();
        if (discountId != null) ids.add(discountId);
      }
      return new DiscountRulesLibraryCursor(cursor, ids);
    }
  }
}
