package com.squareup.print.payload

import com.squareup.payment.BillPayment
import com.squareup.payment.PaymentReceipt
import com.squareup.payment.tender.BaseTender

/** Finds what the receipt of a payment that was just taken prints from. */
object PaymentReceiptPayloadFactory {
  /**
   * The tender [receipt] is for: among its bill payment's captured tenders, the one with the
   * receipt's tender id, else the tender added last. Null for a receipt without a tender or of a
   * payment that is not a bill payment.
   */
  @JvmStatic
  fun getTenderForPrinting(receipt: PaymentReceipt): BaseTender? {
    val payment = receipt.payment as? BillPayment ?: return null
    if (receipt.tenderAmount == null) return null
    val idPair = receipt.tenderIdPair
    return payment.capturedTenders.lastOrNull { it.getIdPair() == idPair }
        ?: payment.lastAddedTender
  }
}
