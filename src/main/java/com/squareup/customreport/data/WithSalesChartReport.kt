/*
 * Holds charted sales for one charted report type, with optional comparison sales.
 */
package com.squareup.customreport.data

data class WithSalesChartReport(
  val type: SalesReportType.Charted,
  val chartedSales: List<ChartedSale>,
  val comparisonChartedSales: List<ChartedSale>?
) : SalesChartReport()
