/*
 * Holds the card info for a PIN request; the skip and final-attempt flags default to false.
 */
package com.squareup.cardreader

data class PinRequestData(
  val cardInfo: CardInfo,
  val canSkip: Boolean = false,
  val finalPinAttempt: Boolean = false
)
