package com.squareup.configure.item

import com.squareup.checkout.OrderVariation

/**
 * Returns true if changing from [previousVariation] to [selectedVariation] should clear the current
 * quantity. This is the case when only one variation is unit priced, or when both are but their
 * quantity units differ.
 */
internal fun shouldClearQuantity(
  previousVariation: OrderVariation?,
  selectedVariation: OrderVariation?
): Boolean {
  // With a variation missing on either side there is nothing to compare, so the quantity is
  // cleared.
  if (previousVariation == null || selectedVariation == null) {
    return true
  }
  // Needs a non-null unit, so two unit-priced variations that both lack a unit still clear the
  // quantity.
  val bothMeasuredByWeight =
    previousVariation.isUnitPriced &&
    selectedVariation.isUnitPriced &&
        previousVariation.quantityUnit != null &&
        previousVariation.quantityUnit == selectedVariation.quantityUnit
  val neitherMeasuredByWeight = !previousVariation.isUnitPriced && !selectedVariation.isUnitPriced
  return !(bothMeasuredByWeight || neitherMeasuredByWeight)
}
