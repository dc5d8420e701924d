package com.squareup.invoices

import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails

/** The display details being edited or shown: a single invoice's or a recurring series'. */
sealed class DisplayDetails {
  data class Invoice(val details: InvoiceDisplayDetails) : DisplayDetails()
  data class Recurring(val details: RecurringSeriesDisplayDetails) : DisplayDetails()

  /** True for an invoice or series that was saved as a draft and not sent or started yet. */
  val isDraft: Boolean
    get() = when (this) {
      is Invoice -> details.display_state == InvoiceDisplayDetails.DisplayState.DRAFT
      is Recurring -> details.display_state == InvoiceDisplayDetails.DisplayState.DRAFT
    }
}
