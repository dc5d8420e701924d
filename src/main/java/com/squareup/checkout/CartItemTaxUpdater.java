package com.squareup.checkout;

import java.util.LinkedHashMap;
import java.util.Map;

/** Brings the taxes on cart lines in line with the taxes now available. */
public final class CartItemTaxUpdater {

  /**
   * Each tax on a line (applied, default or rule-based) is replaced by the available tax of the
   * same id, or dropped when no such tax is available any more. Lines that don't change are kept
   * as they are.
   */
  public static void updateAppliedTaxes(Cart.Builder cart, Map<String, Tax> availableTaxes) {
    cart.replaceItems(item -> {
      Map<String, Tax> applied = current(item.appliedTaxes, availableTaxes);
      Map<String, Tax> defaults = current(item.defaultTaxes, availableTaxes);
      Map<String, Tax> ruleBased = current(item.ruleBasedTaxes, availableTaxes);
      if (applied.equals(item.appliedTaxes) && defaults.equals(item.defaultTaxes)
          && ruleBased.equals(item.ruleBasedTaxes)) {
        return item;
      }
      return item.buildUpon()
          .appliedTaxes(applied)
          .defaultTaxes(defaults)
          .ruleBasedTaxes(ruleBased)
          .build();
    });
  }

  private static Map<String, Tax> current(Map<String, Tax> taxes, Map<String, Tax> availableTaxes) {
    Map<String, Tax> result = new LinkedHashMap<>();
    for (String id : taxes.keySet()) {
      Tax available = availableTaxes.get(id);
      if (available != null) result.put(id, available);
    }
    return result;
  }

  private CartItemTaxUpdater() {
  }
}
