package com.squareup.securetouch

/**
 * Pairs the card display data with the current PIN entry state.
 */
data class SecureTouchPinRequestData(
  val cardDisplayData: CardDisplayData,
  val pinEntryState: SecureTouchPinEntryState
)
