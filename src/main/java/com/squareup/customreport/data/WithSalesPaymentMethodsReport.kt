package com.squareup.customreport.data

import com.squareup.protos.common.Money

/**
 * Type of [SalesPaymentMethodsReport] that has sales data.
 */
data class WithSalesPaymentMethodsReport(
  val paymentMethods: List<SalesPaymentMethod>,
  val fees: Money?,
  val totalCollectedMoney: Money,
  val netTotalMoney: Money?
) : SalesPaymentMethodsReport()
