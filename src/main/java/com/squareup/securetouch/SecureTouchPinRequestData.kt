/*
 * Holds card display data and PIN entry state, and reads card brand and unmasked digits from the
 * card data.
 */
package com.squareup.securetouch

data class SecureTouchPinRequestData(
  val cardDisplayData: CardDisplayData,
  val pinEntryState: SecureTouchPinEntryState
) {
  val cardBrand: String get() = cardDisplayData.brandName

  val unmaskedDigits: String get() = cardDisplayData.unmaskedDigits
}
