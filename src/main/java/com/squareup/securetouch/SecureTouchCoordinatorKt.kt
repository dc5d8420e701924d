@file:JvmName("SecureTouchCoordinatorKt")

package com.squareup.securetouch

import android.graphics.Rect
import android.view.View

// View.reportTouchEventsDevOnly stood here and in SecureTouchCoordinatorV2Kt.kt with the same
// signature; the one copy is SecureTouchCoordinatorV2Kt.kt's, which both coordinators call.

fun allButtonsOnThisScreen(
  keymap: Map<SecureKey, Rect>,
  upButtonRect: Rect,
  doneButtonRect: Rect
): KeypadLayout {
  val keypadLayout = mutableMapOf<SecureKey, Rect>()

  // Copy every keypad key location into the layout.
  keymap.mapKeys { (key, value) ->
    keypadLayout.put(key, value)
  }

  keypadLayout[SecureKey.Cancel] = upButtonRect
  keypadLayout[SecureKey.Done] = doneButtonRect

  return KeypadLayout(keypadLayout.toMap())
}

/**
 * Returns a rectangle built from the view's x/y position and its width and height.
 */
fun finalLocationOnScreen(view: View): Rect {
  val result = Rect()
  // x and y are parent-relative and include translation; e.g. x=10.7, width 48 gives left 10,
  // right 58.
  result.left = view.x.toInt()
  result.top = view.y.toInt()
  result.right = view.x.toInt() + view.width
  result.bottom = view.y.toInt() + view.height

  return result
}
