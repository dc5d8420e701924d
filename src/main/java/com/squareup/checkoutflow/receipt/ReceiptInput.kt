/*
 * Holds the data the receipt flow starts from: the payment receipt, the country, display flags,
 * and an optional name and card reader id.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.CountryCode
import com.squareup.cardreader.CardReader
import com.squareup.payment.PaymentReceipt

data class ReceiptInput(
  val receipt: PaymentReceipt,
  val countryCode: CountryCode,
  val showLanguageSelection: Boolean,
  val displayName: String?,
  val mostRecentActiveCardReaderId: CardReader.Id?,
  val supportsSms: Boolean
)
