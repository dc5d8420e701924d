package com.squareup.noho

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan

/**
 * The fonts of a text appearance, one per weight ([Typeface.NORMAL], [Typeface.BOLD], ...). The
 * selection style [selectionRes] names the family through `android:fontFamily`; without one the
 * default family is used.
 */
class FontSelection(context: Context, private val selectionRes: Int) {
  private val family: String? = context.obtainStyledAttributes(
      selectionRes, intArrayOf(android.R.attr.fontFamily)
  ).let {
    try {
      it.getString(0)
    } finally {
      it.recycle()
    }
  }

  /** The font of [weight] (a [Typeface] style). */
  fun getFont(context: Context, weight: Int): Typeface =
    if (family != null) Typeface.create(family, weight) else Typeface.defaultFromStyle(weight)

  /**
   * Replaces the bold and italic spans of [source] with spans of this selection's fonts, so
   * styled runs keep the selection's family.
   */
  fun transform(context: Context, source: Spannable): Spannable {
    if (family == null) return source
    for (span in source.getSpans(0, source.length, StyleSpan::class.java)) {
      val start = source.getSpanStart(span)
      val end = source.getSpanEnd(span)
      val flags = source.getSpanFlags(span)
      source.setSpan(TypefaceSpan(family), start, end, flags)
    }
    return source
  }
}
