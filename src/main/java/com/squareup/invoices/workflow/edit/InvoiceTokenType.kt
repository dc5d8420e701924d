package com.squareup.invoices.workflow.edit

/**
 * A token that belongs either to an invoice or to an estimate.
 */
sealed class InvoiceTokenType {
  /**
   * Both variants carry the raw token; the subtype tells invoice from estimate.
   */
  abstract val token: String

  data class Invoice(override val token: String) : InvoiceTokenType()
  data class Estimate(override val token: String) : InvoiceTokenType()
}
