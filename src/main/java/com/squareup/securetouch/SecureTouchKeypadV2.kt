package com.squareup.securetouch

import shadow.com.squareup.workflow.legacy.Screen

/**
 * The key is named after this object's class, so it never equals SecureTouchKeypad.KEY.
 */
object SecureTouchKeypadV2 {
  /** Key for SecureTouch keypad screen. */
  val KEY = Screen.Key<SecureTouchScreenData, SecureTouchEvent>(
      SecureTouchKeypadV2::class.java.name
  )
}
