/*
 * Builds fresh `Invoice` builders and `PaymentRequest` protos for new invoices, either from fixed
 * defaults or from an `InvoiceDefaults` proto. Each template starts with an `IdPair` holding two
 * nulls, an empty zero-amount cart in the context's currency, and exactly one `REMAINDER` payment
 * request. `scheduled_at` is derived from today on the context's clock. Deposit requests reuse the
 * generic constructor, then take their payment method and due offset from an existing remainder
 * request.
 */
@file:JvmName("InvoiceCreationContextKt")

package com.squareup.invoices

import com.squareup.invoices.InvoiceDateUtility.getToday
import com.squareup.money.MoneyBuilder
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.Invoice.PaymentMethod.EMAIL
import com.squareup.protos.client.invoice.InvoiceDefaults
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.PaymentRequest.AmountType
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.FIXED_DEPOSIT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.FIXED_INSTALLMENT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.PERCENTAGE_DEPOSIT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.PERCENTAGE_INSTALLMENT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.REMAINDER
import com.squareup.protos.client.invoice.PaymentRequestDefaults
import com.squareup.protos.common.CurrencyCode
import com.squareup.util.Dates

/**
 * Constructs a new invoice template without using invoice defaults.
 */
fun constructNewTemplate(
  creationContext: InvoiceCreationContext,
  defaultMessage: String
): Invoice.Builder {
  // Both ids in the pair are null, so the template carries no identifiers yet.
  return Invoice.Builder()
      .id_pair(IdPair(null, null))
      .description(defaultMessage)
      .buyer_entered_shipping_address_enabled(false)
      .buyer_entered_instrument_enabled(false)
      .buyer_entered_automatic_charge_enroll_enabled(false)
      .scheduled_at(getToday(creationContext.clock))
      .cart(getEmptyCartProto(creationContext.currencyCode))
      .payment_request(
          listOf(
              constructDefaultPaymentRequest(currencyCode = creationContext.currencyCode)
          )
      )
      .automatic_reminders_enabled(false)
}

fun InvoiceDefaults.constructNewTemplate(
  creationContext: InvoiceCreationContext
): Invoice.Builder {
  // `first()` throws `NoSuchElementException` when `payment_request_defaults` is empty. Only the
  // first entry is used, and it always becomes a `REMAINDER` request.
  val defaultPaymentRequest = payment_request_defaults.first().constructDefaultPaymentRequest()

  return Invoice.Builder()
      .id_pair(IdPair(null, null))
      .scheduled_at(Dates.addDays(getToday(creationContext.clock), relative_send_on))
      .cart(getEmptyCartProto(creationContext.currencyCode))
      .invoice_name(title)
      .description(message)
      .buyer_entered_instrument_enabled(buyer_entered_instrument_enabled)
      .buyer_entered_shipping_address_enabled(shipping_enabled)
      .buyer_entered_automatic_charge_enroll_enabled(false)
      .automatic_reminders_enabled(automatic_reminders_enabled)
      .automatic_reminder_config(automatic_reminder_config)
      .payment_request(listOf(defaultPaymentRequest))
}

// Creates a default deposit payment request of the given type, taking the payment method and
// due date from the remainder payment request.
fun constructDefaultDepositPaymentRequest(
  amountType: PaymentRequest.AmountType,
  currencyCode: CurrencyCode,
  remainderPaymentRequest: PaymentRequest
): PaymentRequest {
  // `check` throws `IllegalStateException` for `REMAINDER` and installment types, so only the two
  // deposit types get past this point.
  check(
      amountType == PERCENTAGE_DEPOSIT ||
          amountType == FIXED_DEPOSIT
  ) {
    "$amountType can't be used for a deposit payment requests."
  }
  val paymentRequest =
    constructDefaultPaymentRequest(amountType, currencyCode).newBuilder()
  // These assignments replace the `EMAIL` and 0 already set by the generic constructor. The same
  // values return as fallbacks when the remainder request leaves the fields unset.
  paymentRequest.payment_method = remainderPaymentRequest.payment_method ?: EMAIL
  paymentRequest.relative_due_on = remainderPaymentRequest.relative_due_on ?: 0
  return paymentRequest.build()
}

/**
 * Constructs a default payment request of [AmountType.REMAINDER] if [AmountType] is not specified
 *  in parameter [amountType].
 */
fun constructDefaultPaymentRequest(
  amountType: AmountType = REMAINDER,
  currencyCode: CurrencyCode
): PaymentRequest {
  val paymentRequest = PaymentRequest.Builder()
      .amount_type(amountType)
      .payment_method(EMAIL)
      .tipping_enabled(false)
      .relative_due_on(0)
  // Only the amount field differs by type. `REMAINDER` sets neither amount, the fixed types get
  // zero money (for example, `FIXED_DEPOSIT` in USD gets 0 USD), and the percentage types get 0.
  // Any other enum value throws `IllegalArgumentException`.
  when (amountType) {
    REMAINDER -> {
    }
    FIXED_DEPOSIT,
    FIXED_INSTALLMENT -> paymentRequest.fixed_amount(MoneyBuilder.of(0L, currencyCode))
    PERCENTAGE_DEPOSIT,
    PERCENTAGE_INSTALLMENT -> paymentRequest.percentage_amount(0)
    else -> throw IllegalArgumentException("$amountType is not supported for creating a default PaymentRequest.")
  }
  return paymentRequest.build()
}

/**
 * Each unset default falls back: tipping to false, the method to `EMAIL` and the due offset to 0.
 * `relative_due_on` is widened to `Long` for the request.
 */
fun PaymentRequestDefaults.constructDefaultPaymentRequest(): PaymentRequest =
  PaymentRequest.Builder()
      .amount_type(REMAINDER)
      .tipping_enabled(tipping_enabled ?: false)
      .payment_method(payment_method ?: EMAIL)
      .relative_due_on(relative_due_on?.toLong() ?: 0L)
      .build()
