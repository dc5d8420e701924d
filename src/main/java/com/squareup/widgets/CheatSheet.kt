package com.squareup.widgets

import android.view.Gravity
import android.view.View
import android.widget.Toast

/**
 * Shows a view's content description as a toast next to it when it is long-pressed: the hint
 * for icon-only buttons.
 */
object CheatSheet {
  @JvmStatic fun setup(view: View) {
    view.setOnLongClickListener { v -> show(v) }
  }

  private fun show(view: View): Boolean {
    val text = view.contentDescription
    if (text.isNullOrEmpty()) return false
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    val toast = Toast.makeText(view.context, text, Toast.LENGTH_SHORT)
    toast.setGravity(Gravity.TOP or Gravity.START, location[0], location[1] + view.height)
    toast.show()
    return true
  }
}
