/*
 * State for a shown keypad, with card fields and PIN entry progress.
 */
package com.squareup.securetouch

internal data class MadeKeypadVisible(val cardBrand: String, val cardUnmaskedDigits: String,
    val keypadLayout: KeypadLayout, val pinEntryState: SecureTouchPinEntryState) : SecureTouchState()
