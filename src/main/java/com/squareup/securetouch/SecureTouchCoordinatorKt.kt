@file:JvmName("SecureTouchCoordinatorKt")

package com.squareup.securetouch

import android.graphics.Point
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import shadow.com.squareup.workflow.legacy.Screen

/**
 * Returns the raw screen coordinates of [event].
 */
private fun pointForEvent(event: MotionEvent): Point {
  // Raw coordinates are absolute on the screen; fractions are truncated.
  val databaseValueX = event.rawX.toInt()
  val databaseValueY = event.rawY.toInt()
  return Point(databaseValueX, databaseValueY)
}

/**
 * Sends a [KeypadTouchEventDevOnly] to the workflow whenever a touch on this view ends.
 */
fun View.reportTouchEventsDevOnly(screen: Screen<SecureTouchScreenData, SecureTouchEvent>) {
  this.setOnTouchListener { _, event ->
    if (event.action == MotionEvent.ACTION_UP) {
      screen.workflow.sendEvent(KeypadTouchEventDevOnly(pointForEvent(event)))
    }

    // Returning true consumes every touch, so the view's own click handling never runs.
    true
  }
}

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
