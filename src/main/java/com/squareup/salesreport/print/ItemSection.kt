/*
 * Items block of the printed sales report: header text over item rows.
 */
package com.squareup.salesreport.print

data class ItemSection(
  val sectionRows: List<ItemSectionRow>,
  val headerText: String
)
