package com.squareup.customreport.data

/** A whole sales report: [WithSalesReport], or [NoSalesReport] when the range had no sales. */
sealed class SalesReport

object NoSalesReport : SalesReport()
