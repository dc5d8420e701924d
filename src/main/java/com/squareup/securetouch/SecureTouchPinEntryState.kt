package com.squareup.securetouch

/** Which PIN attempt the buyer is on. */
sealed class SecureTouchPinEntryState

object PinFirstTry : SecureTouchPinEntryState()

object PinRetry : SecureTouchPinEntryState() {
  /**
   * The state for a PIN request after [failedAttempts] wrong PINs: none means the first try.
   */
  operator fun invoke(failedAttempts: Int): SecureTouchPinEntryState =
    if (failedAttempts <= 0) PinFirstTry else PinRetry
}

/** One wrong PIN more and the card is blocked. */
object PinLastTry : SecureTouchPinEntryState()
