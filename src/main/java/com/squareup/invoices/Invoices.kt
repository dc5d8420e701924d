/*
 * Extension helpers for reading and editing invoice protos and their builders. Most getters and
 * setters act on the remainder payment request found by getRemainderPaymentRequest. Every editor
 * returns the builder with a rebuilt payment_request list. The due date comes from
 * calculateDueDate, given the remainder request and a first-sent date. That date is resolved from
 * the display details, then the scheduled date, then today's date. Rolodex contacts are turned
 * into InvoiceContact payers.
 */
@file:JvmName("Invoices")

package com.squareup.invoices

import com.squareup.crm.RolodexProtoHelper
import com.squareup.money.MoneyMath
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.REMAINDER
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.Clock
import com.squareup.util.Dates
import com.squareup.util.Strings

/**
 * The caller supplies the first-sent date here, while the InvoiceDisplayDetails overload resolves
 * it through the getFirstSentDate fallback chain.
 */
fun Invoice.Builder.getDueOn(firstSentDate: YearMonthDay): YearMonthDay =
  calculateDueDate(payment_request.getRemainderPaymentRequest(), firstSentDate)

fun InvoiceDisplayDetails.getDueOn(clock: Clock): YearMonthDay =
  calculateDueDate(
      invoice.payment_request.getRemainderPaymentRequest(),
      getFirstSentDate(this, invoice.scheduled_at, clock)
  )

val Invoice.Builder.paymentMethod: Invoice.PaymentMethod
    get() = payment_request.getRemainderPaymentRequest().payment_method

val Invoice.Builder.instrumentToken: String?
    get() = payment_request.getRemainderPaymentRequest().instrument_token

val Invoice.Builder.isTippingEnabled: Boolean
    get() = payment_request.getRemainderPaymentRequest().tipping_enabled

fun Invoice.getDueOn(firstSentDate: YearMonthDay): YearMonthDay =
  calculateDueDate(payment_request.getRemainderPaymentRequest(), firstSentDate)

val Invoice.paymentMethod: Invoice.PaymentMethod
    get() = payment_request.getRemainderPaymentRequest().payment_method

val Invoice.instrumentToken: String?
    get() = payment_request.getRemainderPaymentRequest().instrument_token

val Invoice.isTippingEnabled: Boolean
    get() = payment_request.getRemainderPaymentRequest().tipping_enabled

/**
 * Only the remainder request changes. It gets the result of Dates.countDaysBetweenAsUTC from
 * firstSentDate to newDueDate, not an absolute date.
 */
fun Invoice.Builder.updateDueDate(
  firstSentDate: YearMonthDay,
  newDueDate: YearMonthDay
): Invoice.Builder = updateRemainderPaymentRequest { builder ->
  val relativeDueDate = Dates.countDaysBetweenAsUTC(firstSentDate, newDueDate)
  builder.relative_due_on(relativeDueDate)
}

fun Invoice.Builder.updatePaymentMethod(
  paymentMethod: Invoice.PaymentMethod
): Invoice.Builder {
  // Any method other than card on file clears the instrument token on every request. Card on file
  // instead drops every non-remainder request.
  if (paymentMethod != Invoice.PaymentMethod.CARD_ON_FILE) {
    updateInstrumentToken(null)
  } else {
    // Card on file keeps only the remainder payment request.
    removePaymentRequests { paymentRequest ->
      paymentRequest.amount_type != REMAINDER
    }
  }

  // Runs after the removal above, so for card on file only the surviving requests get the method.
  return updateAllPaymentRequests { builder ->
    builder.payment_method(paymentMethod)
  }
}

fun Invoice.Builder.updateInstrumentToken(
  instrumentToken: String?
): Invoice.Builder = updateAllPaymentRequests { builder ->
  builder.instrument_token(instrumentToken)
}

fun Invoice.Builder.setTippingEnabled(allowTips: Boolean): Invoice.Builder {
  // Tipping is set on the remainder request alone, and the other requests keep their own flag.
  return updateRemainderPaymentRequest { builder ->
    builder.tipping_enabled(allowTips)
  }
}

fun Invoice.Builder.updateRemainderPaymentRequest(
  block: (PaymentRequest.Builder) -> Unit
): Invoice.Builder {
  val remainderPaymentRequest = payment_request.getRemainderPaymentRequest()
  val updatedRemainderPaymentRequest = remainderPaymentRequest.newBuilder()
      .apply(block)
      .build()

  // Non-remainder requests keep their order, and the updated remainder goes last. For [R, A, B]
  // the result is [A, B, R']. Every request typed REMAINDER is dropped and replaced by that single
  // rebuilt one.
  return payment_request(
      payment_request
          .filter { paymentRequest -> paymentRequest.amount_type != REMAINDER }
          .toMutableList()
          .apply {
            add(updatedRemainderPaymentRequest)
          }
  )
}

fun Invoice.Builder.updateAllPaymentRequests(
  block: (PaymentRequest.Builder) -> Unit
): Invoice.Builder {
  // Applies block to each request and keeps the count and order. An empty list stays empty.
  return payment_request(payment_request.map {
    it.newBuilder().apply(block).build()
  })
}

/**
 * The cart total minus its tip, so tip is left out of the figure.
 */
val Invoice.totalWithoutTip: Money
  get() = MoneyMath.subtractNullSafe(cart.amounts.total_money, cart.amounts.tip_money)

val Invoice.Builder.totalWithoutTip: Money
  get() = MoneyMath.subtractNullSafe(cart.amounts.total_money, cart.amounts.tip_money)

/**
 * Keeps the requests for which predicate returns false.
 */
fun Invoice.Builder.removePaymentRequests(
  predicate: (PaymentRequest) -> Boolean
): Invoice.Builder {
  return payment_request(
      payment_request.filterNot(predicate)
  )
}

fun getFirstSentDate(
  detailsWrapper: DisplayDetails?,
  invoice: Invoice.Builder,
  clock: Clock
): YearMonthDay {
  // Only a DisplayDetails.Invoice wrapper yields details. Null or any other variant falls through
  // to the invoice's scheduled_at, then to today.
  return getFirstSentDate((detailsWrapper as? DisplayDetails.Invoice)?.details, invoice.scheduled_at, clock)
}

fun getFirstSentDate(
  detailsWrapper: DisplayDetails?,
  invoice: Invoice,
  clock: Clock
): YearMonthDay {
  return getFirstSentDate((detailsWrapper as? DisplayDetails.Invoice)?.details, invoice.scheduled_at, clock)
}

/**
 * Precedence runs first_sent_date, then scheduledAt, then today from clock. An unsent, unscheduled
 * draft therefore resolves to today.
 */
fun getFirstSentDate(
  invoiceDisplayDetails: InvoiceDisplayDetails?,
  scheduledAt: YearMonthDay?,
  clock: Clock
): YearMonthDay = invoiceDisplayDetails?.first_sent_date
  ?: scheduledAt
  ?: InvoiceDateUtility.getToday(clock)

fun InvoiceDisplayDetails.isPartiallyPaid(currencyCode: CurrencyCode): Boolean =
  isPartiallyPaid(payments, refund, invoice.cart.amounts.total_money, currencyCode)

fun Invoice.Builder.setPayerFromContact(contact: Contact): Boolean {
  val name = RolodexProtoHelper.getDisplayNameOrNull(contact)
  val email = RolodexProtoHelper.getEmail(contact)
  // A contact needs a non-blank name or a non-blank email. If both are blank, it returns false and
  // leaves the payer unchanged.
  if (Strings.isBlank(name) && Strings.isBlank(email)) {
    return false
  }
  payer(contact.toInvoiceContact())

  return true
}

/**
 * A null contact maps to null, so callers passing a non-null contact get a non-null result.
 */
fun Contact?.toInvoiceContact(): InvoiceContact? {
  if (this == null) return null
  val name = RolodexProtoHelper.getDisplayNameOrNull(this)
  val email = RolodexProtoHelper.getEmail(this)

  return InvoiceContact.Builder().run {
    // Address, company and phone come straight from the contact's profile. Name and email come
    // from RolodexProtoHelper.
    buyer_billing_address(profile.address)
    buyer_company_name(profile.company_name)
    buyer_email(email)
    buyer_name(name)
    buyer_phone_number(profile.phone_number)
    // Inside run, this is the InvoiceContact builder, so the label is needed to read the contact's
    // own token.
    contact_token(this@toInvoiceContact.contact_token)
  }.build()
}
