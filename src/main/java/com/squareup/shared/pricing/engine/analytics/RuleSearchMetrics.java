/*
 * Holds the timings and counts from one finished pricing-rule search as public final fields, all
 * set once by the constructor and never changed afterwards. The two helper methods unpack the
 * discounted total into a whole amount and a currency code, with a fallback for each part that is
 * null, so callers can record it without handling MonetaryAmount themselves.
 */
package com.squareup.shared.pricing.engine.analytics;

import com.squareup.shared.pricing.models.MonetaryAmount;

import java.math.BigDecimal;

/**
 * Metrics and counts for a search that has been completed.
 */
public class RuleSearchMetrics {
  public final long searchDuration;
  public final long loaderDuration;
  public final long totalDuration;
  public final int countRulesLoaded;
  public final int largestRivalSet;
  public final long ruleEvaluations;
  public final int countItemizationsInCart;
  public final int countQuantityInCart;
  public final BigDecimal countDecimalQuantityInCart;

  public final int countRulesApplied;
  public final int countPercentDiscountRulesApplied;
  public final int countAmountDiscountRulesApplied;
  public final int countFixedPriceRulesApplied;
  public final int countUnitPriceRulesApplied;
  public final MonetaryAmount totalAmountDiscounted;
  public final int countCategoryRulesApplied;
  public final int countItemRulesApplied;
  public final int countVolumeRulesApplied;
  public final int countComboRulesApplied;
  public final int countTimeRestrictedRulesApplied;
  public final int countRecurringRulesApplied;
  public final int countComplexRulesApplied;

  public final boolean automatic;
  public final boolean passcodeUsed;

  public RuleSearchMetrics(
      long searchDuration,
      long overallDuration,
      long totalDuration,
      int rulesCountLoaded,
      int largestRivalSet,
      long ruleEvaluations,
      int countItemizationsInCart,
      int countQuantityInCart,
      BigDecimal countDecimalQuantityInCart,
      int countRulesApplied,
      int countPercentDiscountRulesApplied,
      int countAmountDiscountRulesApplied,
      int countFixedPriceRulesApplied,
      int countUnitPriceRulesApplied,
      MonetaryAmount totalAmountDiscounted,
      int countCategoryRulesApplied,
      int countItemRulesApplied,
      int countVolumeRulesApplied,
      int countComboRulesApplied,
      int countTimeRestrictedRulesApplied,
      int countRecurringRulesApplied,
      int countComplexRulesApplied,
      boolean automatic,
      boolean passcodeUsed) {
    this.searchDuration = searchDuration;
    // The constructor's overallDuration argument lands in loaderDuration, and rulesCountLoaded
    // lands in countRulesLoaded, so callers must pass arguments in exactly this positional order
    // rather than by matching names.
    this.loaderDuration = overallDuration;
    this.totalDuration = totalDuration;
    this.countRulesLoaded = rulesCountLoaded;
    this.largestRivalSet = largestRivalSet;
    this.ruleEvaluations = ruleEvaluations;
    this.countItemizationsInCart = countItemizationsInCart;
    this.countQuantityInCart = countQuantityInCart;
    this.countDecimalQuantityInCart = countDecimalQuantityInCart;
    this.countRulesApplied = countRulesApplied;
    this.countPercentDiscountRulesApplied = countPercentDiscountRulesApplied;
    this.countAmountDiscountRulesApplied = countAmountDiscountRulesApplied;
    this.countFixedPriceRulesApplied = countFixedPriceRulesApplied;
    this.countUnitPriceRulesApplied = countUnitPriceRulesApplied;
    this.totalAmountDiscounted = totalAmountDiscounted;
    this.countCategoryRulesApplied = countCategoryRulesApplied;
    this.countItemRulesApplied = countItemRulesApplied;
    this.countVolumeRulesApplied = countVolumeRulesApplied;
    this.countComboRulesApplied = countComboRulesApplied;
    this.countTimeRestrictedRulesApplied = countTimeRestrictedRulesApplied;
    this.countRecurringRulesApplied = countRecurringRulesApplied;
    this.countComplexRulesApplied = countComplexRulesApplied;
    this.automatic = automatic;
    this.passcodeUsed = passcodeUsed;
  }

  /**
   * Requires totalAmountDiscounted itself to be non-null, since it is dereferenced before any
   * check. A null amount yields 0. Otherwise the amount is narrowed with intValue(), so the result
   * is exact only while it fits in an int.
   */
  public int totalAmountDiscountedCents() {
    if (totalAmountDiscounted.getAmount() == null) {
      return 0;
    } else {
      return totalAmountDiscounted.getAmount().intValue();
    }
  }

  /**
   * Returns null when the currency is null, so callers must handle a missing code. Otherwise it
   * returns the currency's code string, for example the code of the Currency that
   * PricingRuleWrapper builds from a catalog money value.
   */
  public String totalAmountDiscountedCurrencyCode() {
    if (totalAmountDiscounted.getCurrency() == null) {
      return null;
    } else {
      return totalAmountDiscounted.getCurrency().getCurrencyCode();
    }
  }
}
