package com.squareup.securetouch

/** Contains strings and properties used to show on the keypad screen. */
data class SecureTouchScreenData(
  val cardBrand: String = "",
  val cardUnmaskedDigits: String = "",
  val digitsEntered: Int = 0,
  val clearEnabled: Boolean = false,
  val deleteEnabled: Boolean = false,
  val doneEnabled: Boolean = false,
  val pinEntryState: SecureTouchPinEntryState = PinFirstTry
)
