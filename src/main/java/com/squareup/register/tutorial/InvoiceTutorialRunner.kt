package com.squareup.register.tutorial

import javax.inject.Inject

/** Tells the invoice tutorial about the invoice being made, so it can move on. */
interface InvoiceTutorialRunner {
  /** The invoice's customer was changed; [valid] when the invoice can be sent to them. */
  fun invoiceCustomerUpdated(valid: Boolean)

  /** The invoice's custom amount was changed; [valid] when it has a name and an amount. */
  fun invoiceCustomAmountUpdated(valid: Boolean)

  /** For hosts without invoices: no tutorial to tell. */
  class NoInvoiceTutorialRunner @Inject constructor() : InvoiceTutorialRunner {
    override fun invoiceCustomerUpdated(valid: Boolean) = Unit
    override fun invoiceCustomAmountUpdated(valid: Boolean) = Unit
  }
}
