package com.squareup.securetouch

import android.graphics.Point

/**
 * A debug-only signal telling us the user has touched the keypad.
 */
data class KeypadTouchEventDevOnly(val point: Point) : SecureTouchEvent()
