/*
 * Pairs a checkout Adjustment with a flag saying whether it is applied.
 */
package com.squareup.configure.item

import com.squareup.checkout.Adjustment

data class AdjustmentPair(
  val adjustment: Adjustment,
  val applied: Boolean
)
