package com.squareup.customreport.data

/** One section of a sales report: [WithSalesTopItemsReport], or [NoSalesTopItemsReport] when it holds no sales. */
sealed class SalesTopItemsReport

object NoSalesTopItemsReport : SalesTopItemsReport()
