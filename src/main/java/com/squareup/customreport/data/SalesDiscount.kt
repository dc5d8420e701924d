/*
 * Holds one discount's name, total discounted money and use count, and rejects a negative count
 * when built.
 */
package com.squareup.customreport.data

import com.squareup.protos.beemo.translation_types.NameOrTranslationType
import com.squareup.protos.common.Money

data class SalesDiscount(
  val name: NameOrTranslationType,
  val discountMoney: Money,
  val count: Long
) {

  init {
    // A zero count passes; a negative count throws IllegalArgumentException.
    require(count >= 0) { "Count value should not be negative" }
  }
}
