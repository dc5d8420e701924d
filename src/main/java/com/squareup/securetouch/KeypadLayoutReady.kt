/*
 * Event that carries a keypad layout as a SecureTouchEvent.
 */
package com.squareup.securetouch

internal data class KeypadLayoutReady(
  val event: KeypadLayout
) : SecureTouchEvent()
