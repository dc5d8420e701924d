package com.squareup.invoices

import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails

/** The display details being edited or shown: a single invoice's or a recurring series'. */
sealed class DisplayDetails {
  data class Invoice(val details: InvoiceDisplayDetails) : DisplayDetails()
  data class Recurring(val details: RecurringSeriesDisplayDetails) : DisplayDetails()
}
