package com.squareup.customreport.data

/** One section of a sales report: [WithSalesTopCategoriesReport], or [NoSalesTopCategoriesReport] when it holds no sales. */
sealed class SalesTopCategoriesReport

object NoSalesTopCategoriesReport : SalesTopCategoriesReport()
