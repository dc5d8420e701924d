/*
 * Pairs a discount with its applied amount from sales history.
 */
package com.squareup.checkout

data class ReturnDiscount(
  val discount: Discount,
  val appliedAmount: Long
)
