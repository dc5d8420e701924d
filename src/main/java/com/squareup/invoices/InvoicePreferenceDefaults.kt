package com.squareup.invoices

import com.squareup.money.MoneyBuilder
import com.squareup.protos.client.invoice.GetMetricsResponse
import com.squareup.protos.client.invoice.Invoice.PaymentMethod.EMAIL
import com.squareup.protos.client.invoice.InvoiceDefaults
import com.squareup.protos.client.invoice.MetricType
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.REMAINDER
import com.squareup.protos.client.invoice.PaymentRequestDefaults
import com.squareup.protos.client.invoice.UnitAnalytics
import com.squareup.protos.client.invoice.UnitMetadata
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import com.squareup.protos.common.CurrencyCode
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res

/*
 * What the invoice preferences hold before the server has sent the unit's own values: a unit
 * with no invoices or estimates yet, zero totals, and defaults that match a template built without
 * invoice defaults (one remainder payment request by email, due at once, no tipping, shipping or
 * reminders).
 */

/** The unit's metadata before the server sent it; [res] and [currencyCode] add nothing yet. */
@Suppress("UNUSED_PARAMETER")
fun defaultUnitMetadataDisplayDetails(
  res: Res,
  currencyCode: CurrencyCode
): UnitMetadataDisplayDetails =
  UnitMetadataDisplayDetails.Builder()
      .unit_metadata(UnitMetadata())
      .analytics(UnitAnalytics())
      .has_invoices(false)
      .has_estimates(false)
      .build()

/** One zero total in [currencyCode] for each metric. */
fun defaultInvoiceMetrics(currencyCode: CurrencyCode): List<GetMetricsResponse.Metric> =
  MetricType.values().map {
    GetMetricsResponse.Metric(it, MoneyBuilder.of(0L, currencyCode))
  }

fun defaultInvoiceDefaults(res: Res): InvoiceDefaults =
  InvoiceDefaults.Builder()
      .payment_request_defaults(
          listOf(
              PaymentRequestDefaults.Builder()
                  .amount_type(REMAINDER)
                  .tipping_enabled(false)
                  .payment_method(EMAIL)
                  .relative_due_on(0)
                  .build()
          )
      )
      .relative_send_on(0)
      .title(res.getString(R.string.invoice))
      .message("")
      .buyer_entered_instrument_enabled(false)
      .shipping_enabled(false)
      .automatic_reminders_enabled(false)
      .automatic_reminder_config(emptyList())
      .build()
