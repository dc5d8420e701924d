/*
 * One item line whose optional variants nest further rows of this same type.
 */
package com.squareup.salesreport.print

data class ItemSectionRow(
  val nameAndQuantity: String,
  val formattedMoney: String,
  val variants: List<ItemSectionRow>?
)
