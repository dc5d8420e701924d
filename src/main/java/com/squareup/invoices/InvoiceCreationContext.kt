package com.squareup.invoices

import com.squareup.protos.common.CurrencyCode
import com.squareup.util.Clock

/**
 * Holds metadata required for creating a new invoice.
 */
data class InvoiceCreationContext(
  val currencyCode: CurrencyCode,
  val clock: Clock
)
