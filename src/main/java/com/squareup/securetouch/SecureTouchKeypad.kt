package com.squareup.securetouch

import shadow.com.squareup.workflow.legacy.Screen

/**
 * The key is named after this object's class, so it differs from SecureTouchKeypadV2.KEY.
 */
object SecureTouchKeypad {
  /** Key for SecureTouch keypad screen. */
  val KEY = Screen.Key<SecureTouchScreenData, SecureTouchEvent>(
      "${SecureTouchKeypad::class.java.name}"
  )
}
