/*
 * Immutable SecureTouchState holding the card brand, unmasked digits and PIN entry state.
 */
package com.squareup.securetouch

internal data class AwaitingKeypad(
  val cardBrand: String,
  val cardUnmaskedDigits: String,
  val pinEntryState: SecureTouchPinEntryState
) : SecureTouchState()
