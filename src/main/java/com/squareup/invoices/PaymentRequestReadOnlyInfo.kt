package com.squareup.invoices

import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.YearMonthDay

/** A payment request of a sent invoice with the amounts and due date worked out for display. */
data class PaymentRequestReadOnlyInfo(
  val paymentRequest: PaymentRequest,
  val requestedAmount: Money,
  val completedAmount: Money,
  val dueDate: YearMonthDay
)
