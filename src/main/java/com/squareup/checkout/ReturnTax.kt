/*
 * Pairs a tax with its applied amount from sales history.
 */
package com.squareup.checkout

data class ReturnTax constructor(
  val tax: Tax,
  val appliedAmount: Long
)
