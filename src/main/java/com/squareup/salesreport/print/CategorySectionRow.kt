/*
 * One category line, with both name-and-quantity and money already formatted as text.
 */
package com.squareup.salesreport.print

data class CategorySectionRow(
  val nameAndQuantity: String,
  val formattedMoney: String
)
