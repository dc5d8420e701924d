package com.squareup.address

import com.squareup.CountryCode
import com.squareup.sdk.reader.api.R

/** The strings whose wording depends on the seller's country. */
object CountryResources {
  /** Countries whose privacy law (GDPR) asks that a buyer be told the seller keeps the contact. */
  private val GDPR_COUNTRIES = setOf(
      CountryCode.GB, CountryCode.IE, CountryCode.FR, CountryCode.ES, CountryCode.DE,
      CountryCode.IT, CountryCode.NL
  )

  /** The note under the receipt options on what is done with the buyer's email or phone. */
  @JvmStatic fun digitalReceiptDisclaimerId(countryCode: CountryCode?): Int =
    if (countryCode in GDPR_COUNTRIES) {
      R.string.buyer_receipt_digital_disclaimer_gdpr
    } else {
      R.string.buyer_receipt_digital_disclaimer
    }

  /** The label of the button that declines a receipt. */
  @JvmStatic fun noReceiptId(@Suppress("UNUSED_PARAMETER") countryCode: CountryCode?): Int =
    R.string.buyer_receipt_no_receipt
}
