package com.squareup.payment

/**
 * Whether the card option may be offered for the amount due: cards are refused below the
 * account's card minimum and above its maximum.
 */
sealed class CardOptionEnabled {
  object ShouldBeEnabled : CardOptionEnabled()

  sealed class ShouldBeDisabled : CardOptionEnabled() {
    object BelowMin : ShouldBeDisabled()
    object AboveMax : ShouldBeDisabled()
  }
}
