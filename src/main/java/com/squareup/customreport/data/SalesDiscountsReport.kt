package com.squareup.customreport.data

/** One section of a sales report: [WithSalesDiscountsReport], or [NoSalesDiscountsReport] when it holds no sales. */
sealed class SalesDiscountsReport

object NoSalesDiscountsReport : SalesDiscountsReport()
