package com.squareup.customreport.data

/**
 * Type of [SalesReport] that has sales data.
 */
data class WithSalesReport(
  val salesSummaryReport: WithSalesSummaryReport,
  val salesChartReport: SalesChartReport,
  val discountsReport: SalesDiscountsReport,
  val topCategoriesReport: SalesTopCategoriesReport,
  val topItemsReport: SalesTopItemsReport,
  val paymentMethodsReport: SalesPaymentMethodsReport
) : SalesReport()
