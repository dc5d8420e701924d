package com.squareup.print

import com.squareup.payment.PaymentReceipt

/**
 * An auth slip for [receipt]'s tender; a MERCHANT_AUTH_SLIP_COPY [type] is the merchant's copy.
 * [expectSlipCopy] says a second (merchant) copy follows.
 */
class AuthSlipPrintout(
  override val type: PrintoutType,
  val receipt: PaymentReceipt,
  val expectSlipCopy: Boolean
) : Printout()
