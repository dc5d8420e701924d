package com.squareup.customreport.data

/** One section of a sales report: [WithSalesChartReport], or [NoSalesChartReport] when it holds no sales. */
sealed class SalesChartReport

object NoSalesChartReport : SalesChartReport()
