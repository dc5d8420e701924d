/*
 * Maps each secure touch state to keypad screen data, deriving button enablement from how many PIN
 * dots are showing.
 */
package com.squareup.securetouch

internal fun SecureTouchState.toScreenData(): SecureTouchScreenData {
  return when (this) {
    is MadeKeypadVisible -> {
      SecureTouchScreenData(
          cardBrand = cardBrand,
          cardUnmaskedDigits = cardUnmaskedDigits
      )
    }
    is UsingKeypad -> {
      val showOneDot = dotsShowing > 0
      // For example, 3 dots enable clear and delete but not done, and 4 enables all three.
      val showFourDots = dotsShowing >= MINIMUM_PIN_DIGITS

      SecureTouchScreenData(
          cardBrand = cardBrand,
          cardUnmaskedDigits = cardUnmaskedDigits,
          digitsEntered = dotsShowing,
          clearEnabled = showOneDot,
          deleteEnabled = showOneDot,
          doneEnabled = showFourDots,
          pinEntryState = pinEntryState
      )
    }
    else -> {
      // Other states get defaults: empty card text, zero digits and every button disabled.
      SecureTouchScreenData()
    }
  }
}

/**
 * The minimum number of PIN digits needed to enable the done button.
 */
private const val MINIMUM_PIN_DIGITS = 4
