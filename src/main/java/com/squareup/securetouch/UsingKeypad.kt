/*
 * Immutable keypad state where each method returns a modified copy, counting the dots shown and
 * passing the card and layout data to HidingKeypad with a result.
 */
package com.squareup.securetouch

internal data class UsingKeypad(
  val cardBrand: String,
  val cardUnmaskedDigits: String,
  val keypadLayout: KeypadLayout,
  val dotsShowing: Int = 0,
  val pinEntryState: SecureTouchPinEntryState = PinFirstTry
) : SecureTouchState() {
  /**
   * Also resets the entry attempt to PinFirstTry, not just the dot count.
   */
  fun clear(): UsingKeypad =
    copy(dotsShowing = 0, pinEntryState = PinFirstTry)

  /**
   * Floors at zero, so decrementing with no dots stays at 0.
   */
  fun decrement(): UsingKeypad =
    copy(
      dotsShowing = maxOf(dotsShowing - 1, 0)
    )

  fun increment(): UsingKeypad =
    copy(
      dotsShowing = dotsShowing + 1
    )

  fun toHidingKeypad(secureTouchResult: SecureTouchResult): HidingKeypad =
    HidingKeypad(
      cardBrand,
      cardUnmaskedDigits,
      keypadLayout,
      secureTouchResult
    )
}
