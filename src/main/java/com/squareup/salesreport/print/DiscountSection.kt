/*
 * Discount block of the printed sales report: header text over preformatted rows.
 */
package com.squareup.salesreport.print

data class DiscountSection(
  val sectionRows: List<DiscountSectionRow>,
  val headerText: String
)
