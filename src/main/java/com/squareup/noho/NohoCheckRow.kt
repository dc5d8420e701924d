/*
 * Builds a horizontal row in code: a title-and-message column takes the spare width, and a check
 * box sits at the end. The Checkable methods only read and change that check box. The check box is
 * neither clickable nor focusable itself.
 */
package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox

/** A row with a title, an optional message under it, and a check box at its end. */
open class NohoCheckRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs), Checkable {
  private val title = TextView(context)
  private val message = TextView(context).apply { visibility = GONE }
  private val check = AppCompatCheckBox(context).apply {
    isClickable = false
    isFocusable = false
  }

  init {
    orientation = HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
    // The side padding is 16dp and the top and bottom padding is half that, in pixels. At density
    // 2 that gives 32 and 16.
    val pad = (16 * resources.displayMetrics.density).toInt()
    setPadding(pad, pad / 2, pad, pad / 2)
    val texts = LinearLayout(context).apply {
      orientation = VERTICAL
      addView(title)
      addView(message)
    }
    // Width 0 with weight 1 lets the texts fill what the check box leaves.
    addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    addView(check)
  }

  fun setTitle(text: CharSequence?) {
    title.text = text
  }

  fun setMessage(text: CharSequence?) {
    message.text = text
    // A null or empty message is hidden, so it adds no blank line.
    message.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
  }

  override fun isChecked(): Boolean = check.isChecked

  override fun setChecked(checked: Boolean) {
    check.isChecked = checked
  }

  override fun toggle() {
    check.toggle()
  }
}
