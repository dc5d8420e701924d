package com.squareup.customreport.data

/** One section of a sales report: [WithSalesPaymentMethodsReport], or [NoSalesPaymentMethodsReport] when it holds no sales. */
sealed class SalesPaymentMethodsReport

object NoSalesPaymentMethodsReport : SalesPaymentMethodsReport()
