/*
 * Formats a nullable `InvoiceContact` into multi-line display text. The name, company, email and
 * phone are collected first, then the billing address lines from `AddressFormatter`. Null or blank
 * entries are dropped and the rest are joined with newlines. When a context is supplied and the
 * state is `Clickable`, the name becomes a link span that calls the state's callback.
 */
@file:JvmName("InvoiceContactFormatter")

package com.squareup.invoices

import android.content.Context
import android.view.View

import com.squareup.address.Address
import com.squareup.address.AddressFormatter
import com.squareup.crm.RolodexProtoHelper
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.common.location.GlobalAddress
import com.squareup.sdk.reader.api.R
import com.squareup.ui.LinkSpan
import com.squareup.util.filterNotNullOrBlank
import com.squareup.util.joinToCharSequence

/**
 * Returns the contact's details and billing address, one per line, suitable for display on the UI.
 */
fun InvoiceContact?.formatForDisplay(
  context: Context? = null,
  nameClickableState: NameClickableState = NameClickableState.Unclickable
): CharSequence {
  // A null contact yields a single newline, not an empty string.
  if (this == null) return "\n"

  val buyerBillingAddressProto = buyer_billing_address
  // The billing address is optional, so a null proto gives a null `Address` passed on to the
  // formatter.
  val buyerBillingAddress = buyerBillingAddressProto?.toAddress()

  val lines = mutableListOf(
      buyer_name?.showClickable(context, nameClickableState),
      buyer_company_name,
      buyer_email,
      buyer_phone_number
  )

  // The formatter's output is appended after the contact fields. Nulls and blanks among them are
  // removed by the filter below.
  lines += AddressFormatter.formatForShippingDisplay(buyerBillingAddress)

  return lines.filterNotNullOrBlank().joinToCharSequence("\n")
}

private fun GlobalAddress.toAddress(): Address = RolodexProtoHelper.toAddress(this)

// Turns the name into a link when it is clickable and a context is available.
private fun CharSequence.showClickable(
  context: Context?,
  nameClickableState: NameClickableState
): CharSequence {
  // Both conditions are required: without a context no span or colour can be built, so the name
  // stays plain text even when it is marked `Clickable`.
  return if (nameClickableState is NameClickableState.Clickable && context != null) {
    LinkSpan.Builder(context)
        .clickableSpan(
            object : LinkSpan(context.resources.getColor(R.color.marin_blue)) {
              override fun onClick(widget: View) {
                // Clicking passes the same context that built the span to the state's callback.
                nameClickableState.onNameClicked(context)
              }
            }
        )
        .clickableText(this.toString())
        .asSpannable()
  } else {
    this
  }
}
