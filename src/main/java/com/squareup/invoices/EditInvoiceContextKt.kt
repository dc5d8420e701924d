/*
 * Serializes `EditInvoiceContext` values into an Android `Parcel` and restores them, and builds
 * invoice builders and empty carts from display-detail protos. The writer stores the runtime class
 * name first and then, for variants that carry data, one proto payload. The reader switches on
 * that name and reads the matching proto type, so both functions must cover the same variants with
 * the same payload types. The template helpers copy an existing invoice proto into a builder and
 * fill in `scheduled_at` from the series start date or from today.
 */
@file:JvmName("EditInvoiceContextKt")

package com.squareup.invoices

import android.os.Parcel

import com.squareup.invoices.EditInvoiceContext.DraftRecurringSeries
import com.squareup.invoices.EditInvoiceContext.DraftSingleInvoice
import com.squareup.invoices.EditInvoiceContext.DuplicatedSingleInvoice
import com.squareup.invoices.EditInvoiceContext.EditRecurringSeries
import com.squareup.invoices.EditInvoiceContext.EditSingleInvoice
import com.squareup.invoices.EditInvoiceContext.NewRecurringSeries
import com.squareup.invoices.EditInvoiceContext.NewSingleInvoice
import com.squareup.invoices.InvoiceDateUtility.getToday
import com.squareup.invoices.workflow.edit.RecurrenceRule
import com.squareup.invoices.workflow.edit.fromRecurringSchedule
import com.squareup.money.MoneyBuilder
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.RecurringSchedule
import com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails
import com.squareup.protos.common.CurrencyCode
import com.squareup.util.Parcels

import kotlin.reflect.jvm.jvmName

internal fun Parcel.writeEditInvoiceContext(editInvoiceContext: EditInvoiceContext) {
  // The class name goes first because `readEditInvoiceContext` reads it before anything else to
  // choose a branch. `Class.name` and `KClass.jvmName` give the same binary name for nested
  // classes, so the strings on both sides match.
  writeString(editInvoiceContext.javaClass.name)

  when (editInvoiceContext) {
    is EditSingleInvoice -> Parcels.writeProtoMessage(this, editInvoiceContext.invoiceDisplayDetails)
    is DraftSingleInvoice -> Parcels.writeProtoMessage(this, editInvoiceContext.invoiceDisplayDetails)
    is EditRecurringSeries -> Parcels.writeProtoMessage(this, editInvoiceContext.recurringSeriesDisplayDetails)
    is DraftRecurringSeries -> Parcels.writeProtoMessage(this, editInvoiceContext.recurringSeriesDisplayDetails)
    is DuplicatedSingleInvoice -> Parcels.writeProtoMessage(this, editInvoiceContext.invoiceDisplayDetails)
    // These two variants are objects with no data, so only the class name is written. The reader
    // hands back the same singletons.
    NewSingleInvoice, NewRecurringSeries -> {}
  }
}

internal fun Parcel.readEditInvoiceContext(): EditInvoiceContext {
  val creationContextClassName = readString()

  return when (creationContextClassName) {
    NewSingleInvoice::class.jvmName -> NewSingleInvoice
    NewRecurringSeries::class.jvmName -> NewRecurringSeries

    // The `!!` turns a null payload into a `NullPointerException` instead of building a context
    // with no details. The same holds for every data-carrying branch below.
    EditSingleInvoice::class.jvmName -> EditSingleInvoice(
        Parcels.readProtoMessage(this, InvoiceDisplayDetails::class.java)!!
    )

    DraftSingleInvoice::class.jvmName -> DraftSingleInvoice(
        Parcels.readProtoMessage(this, InvoiceDisplayDetails::class.java)!!
    )

    EditRecurringSeries::class.jvmName -> EditRecurringSeries(
        Parcels.readProtoMessage(this, RecurringSeriesDisplayDetails::class.java)!!
    )

    DraftRecurringSeries::class.jvmName -> DraftRecurringSeries(
        Parcels.readProtoMessage(this, RecurringSeriesDisplayDetails::class.java)!!
    )

    DuplicatedSingleInvoice::class.jvmName -> DuplicatedSingleInvoice(
        Parcels.readProtoMessage(this, InvoiceDisplayDetails::class.java)!!
    )

    // Unknown or missing class names fall back to a new single invoice.
    else -> NewSingleInvoice
  }
}

internal fun getRRuleFromRecurringSeriesDisplayDetails(
  recurringSeriesDisplayDetails: RecurringSeriesDisplayDetails
): RecurrenceRule {
  // These nested proto fields are read without null checks, so the series is expected to carry a
  // template with a recurrence schedule.
  val recurrenceSchedule: RecurringSchedule =
    recurringSeriesDisplayDetails.recurring_series_template.recurrence_schedule

  return fromRecurringSchedule(recurrenceSchedule)
}

internal fun createInvoiceTemplateFromRecurringSeriesDisplayDetails(
  recurringSeriesDisplayDetails: RecurringSeriesDisplayDetails
): Invoice.Builder {

  // The builder starts from the series' stored invoice template. `scheduled_at` is then replaced
  // by the schedule's `start_date`, so any date the template held is overwritten.
  val template: Invoice =
    recurringSeriesDisplayDetails.recurring_series_template.template

  val seriesStartDate = recurringSeriesDisplayDetails.recurring_series_template.recurrence_schedule.start_date

  return template.newBuilder()
      .scheduled_at(seriesStartDate)
}

/**
 * Sets the scheduled_at field to today's date, if not set.
 */
internal fun createInvoiceTemplateFromDuplicatedInvoice(
  invoiceDisplayDetailsToDuplicate: InvoiceDisplayDetails,
  creationContext: InvoiceCreationContext
): Invoice.Builder {
  return invoiceDisplayDetailsToDuplicate.invoice
      .newBuilder()
      .apply {
        // An existing `scheduled_at` on the duplicated invoice is kept as is. Only a missing date
        // is set to today from the context's clock.
        if (scheduled_at == null) {
          scheduled_at(getToday(creationContext.clock))
        }
      }
}

/**
 * Returns a new, empty cart in the given currency, with all amounts set to zero.
 */

fun getEmptyCartProto(currencyCode: CurrencyCode): Cart {
  // A single zero `Money` in the requested currency is reused for the total, tax, discount and tip
  // amounts. The itemization list starts empty.
  val zeroMoney =
    MoneyBuilder.of(0L, currencyCode)
  return Cart.Builder().line_items(
      Cart.LineItems.Builder()
          .itemization(mutableListOf())
          .build()
  )
      .amounts(
          Cart.Amounts.Builder()
              .total_money(zeroMoney)
              .tax_money(zeroMoney)
              .discount_money(zeroMoney)
              .tip_money(zeroMoney)
              .build()
      )
      .build()
}
