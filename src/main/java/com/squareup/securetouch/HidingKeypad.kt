/*
 * SecureTouchState holding card details, the keypad layout and a SecureTouchResult.
 */
package com.squareup.securetouch

internal data class HidingKeypad(
  val cardBrand: String,
  val cardUnmaskedDigits: String,
  val keypadLayout: KeypadLayout,
  val result: SecureTouchResult
) : SecureTouchState()
