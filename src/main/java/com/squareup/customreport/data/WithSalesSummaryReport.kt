/*
 * Type of SalesSummaryReport that has a sales summary, plus a comparison summary that may be null.
 */
package com.squareup.customreport.data

data class WithSalesSummaryReport(
  val salesSummary: SalesSummary,
  val comparisonSalesSummary: SalesSummary?
) : SalesSummaryReport()
