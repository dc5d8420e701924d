/*
 * Forwards the pricing engine's rule-search metrics to the app's Analytics as one named event
 * whose parameters are all strings.
 */
package com.squareup.prices;

import com.squareup.analytics.Analytics;
import com.squareup.shared.pricing.engine.analytics.PricingAnalytics;
import com.squareup.shared.pricing.engine.analytics.RuleSearchMetrics;

/**
 * The pricing engine's analytics in the app: each finished pricing rule search is logged as one
 * event with its metrics (how long it took, how many rules it loaded and applied, by kind, and
 * the amount they took off).
 */
public class RealPricingAnalytics implements PricingAnalytics {
  /**
   * The single event name under which every rule search is logged.
   */
  static final String EVENT_RULE_SEARCH = "Pricing Engine: Rule Search";

  private final Analytics analytics;

  public RealPricingAnalytics(Analytics analytics) {
    this.analytics = analytics;
  }

  @Override public void logRuleSearch(RuleSearchMetrics metrics) {
    // Arguments alternate key and value, and each value is turned into a string. Nullable metrics
    // get fixed fallbacks: a missing decimal quantity logs as "", and a missing discounted amount
    // logs "0" with an empty currency. The currency is also empty when an amount exists but has no
    // currency code. The decimal quantity uses toPlainString, so a BigDecimal such as 1E+1 is
    // logged as "10" rather than in exponent form. Otherwise the discounted amount logs the value
    // of totalAmountDiscountedCents().
    analytics.log(EVENT_RULE_SEARCH,
        "search_duration_ms", String.valueOf(metrics.searchDuration),
        "loader_duration_ms", String.valueOf(metrics.loaderDuration),
        "total_duration_ms", String.valueOf(metrics.totalDuration),
        "rules_loaded", String.valueOf(metrics.countRulesLoaded),
        "largest_rival_set", String.valueOf(metrics.largestRivalSet),
        "rule_evaluations", String.valueOf(metrics.ruleEvaluations),
        "itemizations_in_cart", String.valueOf(metrics.countItemizationsInCart),
        "quantity_in_cart", String.valueOf(metrics.countQuantityInCart),
        "decimal_quantity_in_cart", metrics.countDecimalQuantityInCart == null ? ""
            : metrics.countDecimalQuantityInCart.toPlainString(),
        "rules_applied", String.valueOf(metrics.countRulesApplied),
        "percent_discount_rules_applied", String.valueOf(metrics.countPercentDiscountRulesApplied),
        "amount_discount_rules_applied", String.valueOf(metrics.countAmountDiscountRulesApplied),
        "fixed_price_rules_applied", String.valueOf(metrics.countFixedPriceRulesApplied),
        "unit_price_rules_applied", String.valueOf(metrics.countUnitPriceRulesApplied),
        "amount_discounted", metrics.totalAmountDiscounted == null ? "0"
            : String.valueOf(metrics.totalAmountDiscountedCents()),
        "amount_discounted_currency", metrics.totalAmountDiscounted == null
            || metrics.totalAmountDiscountedCurrencyCode() == null ? ""
            : metrics.totalAmountDiscountedCurrencyCode(),
        "category_rules_applied", String.valueOf(metrics.countCategoryRulesApplied),
        "item_rules_applied", String.valueOf(metrics.countItemRulesApplied),
        "volume_rules_applied", String.valueOf(metrics.countVolumeRulesApplied),
        "combo_rules_applied", String.valueOf(metrics.countComboRulesApplied),
        "time_restricted_rules_applied", String.valueOf(metrics.countTimeRestrictedRulesApplied),
        "recurring_rules_applied", String.valueOf(metrics.countRecurringRulesApplied),
        "complex_rules_applied", String.valueOf(metrics.countComplexRulesApplied),
        "automatic", String.valueOf(metrics.automatic),
        "passcode_used", String.valueOf(metrics.passcodeUsed));
  }
}
