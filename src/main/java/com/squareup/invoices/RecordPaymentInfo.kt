/*
 * Groups a payment's tender type, amount, note and receipt flag with the invoice token and
 * version.
 */
package com.squareup.invoices

import com.squareup.protos.common.Money

data class RecordPaymentInfo(
  val paymentMethod: InvoiceRecordPaymentTenderType,
  val amount: Money,
  val note: String,
  val sendReceipt: Boolean,
  val invoiceToken: String,
  val invoiceVersion: String
)
