package com.squareup.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.squareup.debounce.DebouncedOnClickListener

@Suppress("UNCHECKED_CAST")
fun <T : View> View.findById(id: Int): T = findViewById<View>(id) as T

/** Shows the text, or hides the view when the text is null or empty. */
fun TextView.setTextAndVisibility(text: CharSequence?) {
  this.text = text
  visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

fun TextView.setTextAndVisibility(textRes: Int) {
  setTextAndVisibility(resources.getText(textRes))
}

var View.visibleOrGone: Boolean
  get() = visibility == View.VISIBLE
  set(value) {
    visibility = if (value) View.VISIBLE else View.GONE
  }

/** Sets a click listener that drops taps arriving before the previous one has been handled. */
fun View.onClickDebounced(block: (View) -> Unit) {
  setOnClickListener(object : DebouncedOnClickListener() {
    override fun doClick(view: View) = block(view)
  })
}

/**
 * Reads the styled attributes with the array as receiver, and recycles the array afterwards.
 * Returns what [block] returns.
 */
inline fun <R> Context.withStyledAttributes(
  attrs: AttributeSet?,
  styleable: IntArray,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0,
  block: TypedArray.() -> R
): R {
  val array = obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes)
  return try {
    array.block()
  } finally {
    array.recycle()
  }
}

inline fun Context.withStyledAttributes(styleable: IntArray, block: TypedArray.() -> Unit) {
  val array = obtainStyledAttributes(styleable)
  try {
    array.block()
  } finally {
    array.recycle()
  }
}

/** A context whose theme has [styleId] applied on top of this context's theme. */
fun Context.styleAsTheme(styleId: Int): Context = ContextThemeWrapper(this, styleId)

/** Applies the text appearance named at [index], if the attribute is set. */
fun TypedArray.styleTextView(index: Int, textView: TextView) {
  val appearance = getResourceId(index, 0)
  if (appearance != 0) TextViewCompat.setTextAppearance(textView, appearance)
}

/** The attribute's int value as an ordinal into [values]; [default] when absent or out of range. */
fun <T : Enum<T>> TypedArray.getEnum(index: Int, values: Array<T>, default: T?): T? {
  val ordinal = getInt(index, -1)
  return if (ordinal in values.indices) values[ordinal] else default
}

/** The activity this view lives in, found through its context's wrappers. */
val View.activity: Activity
  get() {
    var context: Context? = context
    while (context is ContextWrapper) {
      if (context is Activity) return context
      context = context.baseContext
    }
    throw IllegalStateException("View is not attached to an activity: $this")
  }
