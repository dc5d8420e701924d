/*
 * Describes one EMV reader transaction: its type, a caller-supplied timestamp in milliseconds, and
 * the authorized amount, which is also passed to the PaymentInteraction base. The two factories
 * differ only in transaction type, purchase or refund.
 */
package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrPaymentTransactionType

data class EmvPaymentInteraction constructor(
  val transactionType: CrPaymentTransactionType,
  val currentTimeMillis: Long,
  override val amountAuthorized: Long
) : PaymentInteraction(amountAuthorized) {

  companion object {
    fun startPayment(currentTimeMillis: Long, amountAuthorized: Long): EmvPaymentInteraction {
      return EmvPaymentInteraction(
          CrPaymentTransactionType.CR_PAYMENT_TRANSACTION_TYPE_PURCHASE,
          currentTimeMillis,
          amountAuthorized
      )
    }

    fun startRefund(currentTimeMillis: Long, amountAuthorized: Long): EmvPaymentInteraction {
      return EmvPaymentInteraction(
          CrPaymentTransactionType.CR_PAYMENT_TRANSACTION_TYPE_REFUND,
          currentTimeMillis,
          amountAuthorized
      )
    }
  }
}
