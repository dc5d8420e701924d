/*
 * One discount line, pairing name-and-quantity text with its formatted money amount.
 */
package com.squareup.salesreport.print

data class DiscountSectionRow(
  val nameAndQuantity: String,
  val formattedMoney: String
)
