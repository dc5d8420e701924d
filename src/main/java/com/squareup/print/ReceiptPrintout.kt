package com.squareup.print

import com.squareup.payment.PaymentReceipt
import com.squareup.print.payload.ReceiptPayload

/** A paper receipt for [receipt], drawn as [receiptRenderType] (a plain or a formal receipt). */
class ReceiptPrintout(
  override val type: PrintoutType,
  val receipt: PaymentReceipt,
  val receiptRenderType: ReceiptPayload.RenderType
) : Printout()
