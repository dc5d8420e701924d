package com.squareup.customreport.data

/** One section of a sales report: [WithSalesSummaryReport], or [NoSalesSummaryReport] when it holds no sales. */
sealed class SalesSummaryReport

object NoSalesSummaryReport : SalesSummaryReport()
