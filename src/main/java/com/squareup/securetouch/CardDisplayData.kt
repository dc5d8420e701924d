package com.squareup.securetouch

/** What the keypad shows of the card: its brand and its unmasked digits. */
data class CardDisplayData(
  val brandName: String,
  val unmaskedDigits: String
) {
  val cardBrand: String get() = brandName
}
