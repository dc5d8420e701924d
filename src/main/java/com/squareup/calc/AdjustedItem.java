package com.squareup.calc;

import com.squareup.calc.constants.InclusionType;
import com.squareup.calc.order.Adjustment;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the calculation collected on one line (or one surcharge): its base amount and, by
 * adjustment id, each discount (negative) and tax (positive) taken on it.
 */
public class AdjustedItem {
  private final long baseAmount;
  private final Map<String, Long> collectedPerAdjustment = new LinkedHashMap<>();
  private long discounts;
  private long additiveTaxes;
  private long inclusiveTaxes;

  AdjustedItem(long baseAmount) {
    this.baseAmount = baseAmount;
  }

  void collectDiscount(Adjustment discount, long amount) {
    collectedPerAdjustment.merge(discount.id(), amount, Long::sum);
    discounts += amount;
  }

  void collectTax(Adjustment tax, long amount) {
    collectedPerAdjustment.merge(tax.id(), amount, Long::sum);
    if (tax.inclusionType() == InclusionType.INCLUSIVE) {
      inclusiveTaxes += amount;
    } else {
      additiveTaxes += amount;
    }
  }

  public long getBaseAmount() {
    return baseAmount;
  }

  /** The base amount less discounts: what the taxes are taken on. */
  public long getAmountAfterDiscounts() {
    return baseAmount + discounts;
  }

  /** Base amount, less discounts, plus additive taxes (inclusive ones are already in the price). */
  public long getAdjustedTotal() {
    return baseAmount + discounts + additiveTaxes;
  }

  public long getTotalCollectedForAllDiscounts() {
    return discounts;
  }

  public long getTotalCollectedForAllTaxes() {
    return additiveTaxes + inclusiveTaxes;
  }

  public long getTotalCollectedForAdditiveTaxes() {
    return additiveTaxes;
  }

  public long getTotalCollectedForInclusiveTaxes() {
    return inclusiveTaxes;
  }

  /** Zero when the adjustment collected nothing here. */
  public long getCollectedAmountFor(String adjustmentId) {
    Long amount = collectedPerAdjustment.get(adjustmentId);
    return amount == null ? 0 : amount;
  }

  public Map<String, Long> getTotalCollectedPerAdjustment() {
    return Collections.unmodifiableMap(collectedPerAdjustment);
  }
}
