package com.squareup.invoices

import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.protos.client.invoice.InvoiceRefund
import com.squareup.protos.client.invoice.InvoiceTenderDetails
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.YearMonthDay

/**
 * The due date of [paymentRequest]: its relative_due_on days counted from [firstSentDate].
 */
fun calculateDueDate(
  paymentRequest: PaymentRequest,
  firstSentDate: YearMonthDay
): YearMonthDay = paymentRequest.calculateDueDate(firstSentDate)

/**
 * An invoice is partially paid while the money kept from its payments (paid less refunded) is
 * more than zero but still short of [total].
 */
fun isPartiallyPaid(
  payments: List<InvoiceTenderDetails>?,
  refunds: List<InvoiceRefund>?,
  total: Money,
  currencyCode: CurrencyCode
): Boolean {
  val zero = MoneyBuilder.of(0, currencyCode)
  val paid = payments.orEmpty()
      .fold(zero) { sum, payment -> MoneyMath.sumNullSafe(sum, payment.amount_money) }
  val refunded = refunds.orEmpty()
      .fold(zero) { sum, refund -> MoneyMath.sumNullSafe(sum, refund.amount_money) }
  val kept = MoneyMath.subtract(paid, refunded)
  return MoneyMath.greaterThanZero(kept) && MoneyMath.greaterThan(total, kept)
}
