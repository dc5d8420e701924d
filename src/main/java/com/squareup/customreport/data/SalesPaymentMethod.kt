package com.squareup.customreport.data

import com.squareup.protos.beemo.api.v3.reporting.GroupByValue
import com.squareup.protos.common.Money
import com.squareup.util.Percentage

/**
 * Models sales for a given payment method.
 */
data class SalesPaymentMethod(
  val paymentMethod: GroupByValue.PaymentMethod,
  val netCollected: Money,
  val percentage: Percentage?
)
