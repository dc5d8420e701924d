/*
 * Bundles the bill payment, amount and chosen brand needed to start e-money payment processing.
 */
package com.squareup.checkoutflow.emoney

import com.squareup.checkoutflow.selecttender.tenderoption.EmoneyBrand
import com.squareup.payment.BillPayment
import com.squareup.protos.common.Money

data class EmoneyPaymentProcessingInput(
  val billPayment: BillPayment,
  val money: Money,
  val brand: EmoneyBrand
)
