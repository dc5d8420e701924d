package com.squareup.payment

import com.squareup.checkout.ReturnCart
import com.squareup.checkout.Tax
import kotlin.jvm.JvmStatic

/**
 * Calculates returned tax amounts.
 */
object ReturnTaxCalculations {
  /**
   * Returns the total amount collected for the returned items that have the tax explicitly
   * applied in cart item applied taxes.
   */
  @JvmStatic
  fun getTotalAmountOfItemizationsHavingTaxForReturn(
    returnCart: ReturnCart,
    specifiedTax: Tax
  ): Long {
    var total = 0L
    for (cartItem in returnCart.returnItems) {
      val hasTax = cartItem.cartItem.appliedTaxes.values
          .any { tax: Tax -> tax.id == specifiedTax.id }
      // Only items carrying the tax add their collected amount. The others add nothing, so a
      // return without the tax totals 0.
      val additionalAmount: Long = if (hasTax) cartItem.totalAmountCollected.amount else 0L
      total += additionalAmount
    }
    return total
  }

  /**
   * Returns the total amount of the itemizations having the given tax, less the amounts of the
   * other taxes applied to those items in the same or a later phase than the given tax.
   */
  @JvmStatic
  fun calculateAfterApplicationItemizationsTotalAmountForReturn(
    returnCart: ReturnCart,
    specifiedTax: Tax
  ): Long {
    // Initial value to return will be total amount of itemization originally considered charged
    // with the tax.
    var totalIsCorrectedByInclusiveTax: Long =
      getTotalAmountOfItemizationsHavingTaxForReturn(returnCart, specifiedTax)

    for (cartItem in returnCart.returnItemsAsCartItems) {
      // Amounts from the sales history for each adjustment on the cart item, keyed by id.
      val itemizedAdjustmentsById = cartItem.itemizedAdjustmentAmountsFromSalesHistoryById

      // Items with no sales-history amount for the tax are skipped. The subtraction below covers
      // only items that were charged it.
      if (itemizedAdjustmentsById.containsKey(specifiedTax.id)) {
        // Other taxes applied in the same or a later phase than the specified tax.
        for (tax in cartItem.appliedTaxes.values
            .filter { it.id != specifiedTax.id }
            .filter { it.phase >= specifiedTax.phase }) {
          // Each other tax in the same or a later phase must have a history amount; a missing one
          // throws here.
          totalIsCorrectedByInclusiveTax -= itemizedAdjustmentsById[tax.id]!!
        }
      }
    }

    return totalIsCorrectedByInclusiveTax
  }

  /**
   * Returns the total amount of the itemizations having the given tax, less the amounts of all
   * taxes (the given one included) applied to those items in the same or a later phase than the
   * given tax.
   */
  @JvmStatic
  fun calculateAppliedToAmountForReturn(
    returnCart: ReturnCart,
    specifiedTax: Tax
  ): Long {
    // Initial value to return will be total amount of itemization originally considered charged
    // with the tax.
    var totalAppliedToCompensated = getTotalAmountOfItemizationsHavingTaxForReturn(returnCart, specifiedTax)

    for (cartItem in returnCart.returnItemsAsCartItems) {
      // Amounts from the sales history for each adjustment on the cart item, keyed by id.
      val itemizedAdjustmentsById = cartItem.itemizedAdjustmentAmountsFromSalesHistoryById
      if (itemizedAdjustmentsById.containsKey(specifiedTax.id)) {
        // Unlike the method above, this also subtracts the given tax itself. Say an item collected
        // 1150, with the given tax at 100 and a later-phase tax at 50. The method above yields
        // 1100 and this one yields 1000.
        for (tax in cartItem.appliedTaxes.values.filter { it.phase >= specifiedTax.phase }) {
          totalAppliedToCompensated -= itemizedAdjustmentsById[tax.id]!!
        }
      }
    }

    return totalAppliedToCompensated
  }
}
