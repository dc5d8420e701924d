package com.squareup.invoices

import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState

/**
 * An invoice's display state, and whether in that state the invoice has already gone out to the
 * buyer (sent, or shared as a link).
 */
enum class InvoiceDisplayState(val isSentOrShared: Boolean) {
  UNKNOWN(false),
  DRAFT(false),
  UNPAID(true),
  PAID(true),
  OVERDUE(true),
  UNDELIVERED(true),
  CANCELLED(true),
  SCHEDULED(false),
  REFUNDED(true),
  RECURRING(false),
  FAILED(true),
  PARTIALLY_PAID(true),
  UNPUBLISHED(false);

  companion object {
    /** The state of the same name; a missing state is UNKNOWN. */
    @JvmStatic fun forInvoiceDisplayState(state: DisplayState?): InvoiceDisplayState =
      if (state == null) UNKNOWN else valueOf(state.name)
  }
}
