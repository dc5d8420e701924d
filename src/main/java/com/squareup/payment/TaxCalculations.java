package com.squareup.payment;

import com.squareup.calc.AdjustedItem;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.Tax;

/**
 * The amounts a top-level tax line of an order reports besides what it collected: the amount it
 * was applied to, and the total of its items once it has applied. Only the items (not voided) that
 * carry the tax count, with the figures the order's adjuster gave them. See
 * {@link ReturnTaxCalculations} for the same figures over a return.
 */
public final class TaxCalculations {
  private TaxCalculations() {
  }

  /**
   * The total of the items carrying the tax, less the other taxes taken on those items in the
   * same or a later phase: the items' total as it stood once this tax had applied.
   */
  public static long calculateAfterApplicationItemizationsTotalAmount(Order order, Tax specifiedTax) {
    return lessTaxesFromPhase(order, specifiedTax, false);
  }

  /**
   * The total of the items carrying the tax, less every tax (this one included) taken on those
   * items in the same or a later phase: the amount the tax was applied to. Say an item of 1000
   * carries this 10% tax and a later 5% one: its total is 1150, the figure above is 1100 and this
   * one is 1000.
   */
  public static long calculateAppliedToAmount(Order order, Tax specifiedTax) {
    return lessTaxesFromPhase(order, specifiedTax, true);
  }

  private static long lessTaxesFromPhase(Order order, Tax specifiedTax, boolean includeItself) {
    long total = 0;
    for (CartItem item : order.getNotVoidedItems()) {
      if (!item.appliedTaxes.containsKey(specifiedTax.id)) continue;
      AdjustedItem adjusted = order.getAdjustedItemFor(item);
      total += adjusted.getAdjustedTotal();
      for (Tax tax : item.appliedTaxes.values()) {
        if (!includeItself && tax.id.equals(specifiedTax.id)) continue;
        if (tax.phase().compareTo(specifiedTax.phase()) >= 0) {
          total -= adjusted.getCollectedAmountFor(tax.id);
        }
      }
    }
    return total;
  }
}
