package com.squareup.calc;

import com.squareup.calc.order.Adjustment;
import com.squareup.calc.order.Item;
import com.squareup.calc.order.Surcharge;
import java.math.BigDecimal;
import java.util.Map;

/**
 * Prices an order: applies its discounts, taxes and surcharges to its items. Amounts are in the
 * currency's minor units; discounts are collected as negative amounts. The getters read the last
 * {@link #calculate()}.
 */
public interface Adjuster {
  void calculate();

  /** Sum of the items' base amounts. */
  long getSubtotal();

  /** Subtotal, plus discounts (negative), additive taxes and surcharges. */
  long getTotal();

  long getTotalCollectedForAllDiscounts();

  /** Additive and inclusive taxes, on items and on surcharges. */
  long getTotalCollectedForAllTaxes();

  long getTotalCollectedForAdditiveTaxes();

  long getTotalCollectedForInclusiveTaxes();

  /** The surcharges themselves, without the taxes on them. */
  long getTotalCollectedForAllSurcharges();

  long getTotalCollectedForTax(Adjustment tax);

  long getTotalCollectedForDiscount(Adjustment discount);

  /** Collected amount (negative) by discount id. */
  Map<String, BigDecimal> getCollectedAmountPerDiscount();

  /** Every tax on an item or surcharge, by id, in the order first met. */
  Map<String, Adjustment> getAppliedTaxes();

  /** Every discount on an item, by id, in the order first met. */
  Map<String, Adjustment> getAppliedDiscounts();

  /**
   * The item's figures; the same instance as handed in is looked up. An item the adjuster was not
   * given (a voided one) collected nothing: its figures are its base amount alone.
   */
  AdjustedItem getAdjustedItemFor(Item item);

  /** The surcharge's figures: its amount as base, and the taxes on it. */
  AdjustedItem getSurchargeAdjustedItemFor(Surcharge surcharge);
}
