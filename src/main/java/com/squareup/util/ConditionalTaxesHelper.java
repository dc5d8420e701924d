package com.squareup.util;

import com.squareup.checkout.CartItem;
import com.squareup.checkout.DiningOption;
import com.squareup.checkout.Tax;
import com.squareup.payment.OrderTaxRule;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Applies the catalog's conditional tax rules (taxes a dining option takes off) to a line. */
public final class ConditionalTaxesHelper {
  private ConditionalTaxesHelper() {
  }

  /**
   * The line rebuilt for {@code diningOption}: its rule-based taxes become the default taxes that
   * no rule takes off under that dining option, and each tax the user has not edited by hand on
   * the line is applied exactly when it is rule-based. Taxes the user turned on or off stay as
   * they are.
   */
  public static CartItem.Builder updateTaxesUpon(CartItem item, List<OrderTaxRule> taxRules,
      DiningOption diningOption) {
    Map<String, Tax> ruleBased = new LinkedHashMap<>();
    for (Tax tax : item.defaultTaxes.values()) {
      if (!isExempt(item, tax, taxRules, diningOption)) {
        ruleBased.put(tax.id, tax);
      }
    }

    Map<String, Tax> applied = new LinkedHashMap<>(item.appliedTaxes);
    for (Tax tax : item.defaultTaxes.values()) {
      if (item.userEditedTaxIds.contains(tax.id)) continue;
      if (ruleBased.containsKey(tax.id)) {
        applied.put(tax.id, tax);
      } else {
        applied.remove(tax.id);
      }
    }

    return item.buildUpon().ruleBasedTaxes(ruleBased).appliedTaxes(applied);
  }

  private static boolean isExempt(CartItem item, Tax tax, List<OrderTaxRule> taxRules,
      DiningOption diningOption) {
    for (OrderTaxRule rule : taxRules) {
      if (rule.doesTaxRuleApply(item.itemId, item.isCustomItem(), tax, diningOption)) return true;
    }
    return false;
  }
}
