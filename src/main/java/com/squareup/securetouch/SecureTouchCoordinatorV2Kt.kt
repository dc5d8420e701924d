@file:JvmName("SecureTouchCoordinatorV2Kt")

package com.squareup.securetouch

import android.graphics.Point
import android.graphics.Rect
import android.view.MotionEvent.ACTION_UP
import android.view.View
import com.squareup.securetouch.SecureKey.Cancel
import com.squareup.securetouch.SecureKey.Clear
import com.squareup.securetouch.SecureKey.Done
import com.squareup.securetouch.SecureKey.EmptySpace
import shadow.com.squareup.workflow.legacy.Screen

internal const val MAX_DISPLAYABLE_STARS = 7

/**
 * Reports every touch release on this view to the workflow as a [KeypadTouchEventDevOnly].
 */
internal fun View.reportTouchEventsDevOnly(screen: Screen<SecureTouchScreenData, SecureTouchEvent>) {
  // getIdentifier returns 0 when the resource is absent; no offset is applied then.
  val statusBarHeight = resources.getIdentifier("status_bar_height", "dimen", "android")
      .let { resourceId ->
        if (resourceId == 0) {
          // Status Bar height not found in Resources
          0
        } else {
          resources.getDimensionPixelSize(resourceId)
        }
      }

  // Only ACTION_UP is reported. Returning true consumes every touch, so the view's own touch
  // handling never runs.
  setOnTouchListener { _, touchEvent ->
    when (touchEvent.action) {
      ACTION_UP -> {
        // Raw coordinates, offset by the status bar height.
        screen.workflow.sendEvent(
            KeypadTouchEventDevOnly(
                Point(
                    touchEvent.rawX.toInt(),
                    touchEvent.rawY.toInt() - statusBarHeight
                )
            )
        )
      }
    }
    // Consume all touch events.
    true
  }
}

/**
 * Drops EmptySpace keys and sets Cancel, Clear and Done to the given rects, replacing any entries
 * already in keymap for those keys.
 */
internal fun allButtonsOnThisScreen(
  keymap: Map<SecureKey, Rect>,
  upButtonRect: Rect,
  clearButtonRect: Rect,
  doneButtonRect: Rect
): KeypadLayout = keymap
    .filterKeys { key -> key != EmptySpace }
    .toMutableMap()
    .also { mutableKeymap ->
      mutableKeymap[Cancel] = upButtonRect
      mutableKeymap[Clear] = clearButtonRect
      mutableKeymap[Done] = doneButtonRect
    }
    .toMap()
    .let(::KeypadLayout)

/**
 * The location of this view within its parent, including its translation.
 */
internal fun View.finalLocationOnScreen(): Rect = Rect().apply {
  // x and y are relative to the parent and include translation. For example, left 10 with
  // translationX 5 and width 40 gives left 15, right 55.
  left = x.toInt()
  top = y.toInt()
  right = x.toInt() + width
  bottom = y.toInt() + height
}
