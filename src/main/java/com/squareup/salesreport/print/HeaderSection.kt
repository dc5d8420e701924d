/*
 * Holds the header and date strings that head the printed sales report payload.
 */
package com.squareup.salesreport.print

data class HeaderSection(
  val headerText: String,
  val dateText: String
)
