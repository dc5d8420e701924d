@file:JvmName("TextPaints")

package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.widget.TextView

/** A paint with the size, colour and typeface of the text appearance [appearanceId]. */
fun createTextPaintFromTextAppearance(context: Context, appearanceId: Int): TextPaint {
  val view = TextView(context)
  @Suppress("DEPRECATION")
  view.setTextAppearance(context, appearanceId)
  return TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
    textSize = view.textSize
    color = view.currentTextColor
    typeface = view.typeface
  }
}

/** Draws [text] starting at [x], centred vertically on [centerY]. */
fun Canvas.drawTextCenteredAt(text: CharSequence, x: Float, centerY: Float, paint: Paint) {
  val baseline = centerY - (paint.descent() + paint.ascent()) / 2f
  drawText(text, 0, text.length, x, baseline, paint)
}

/** Draws [text] starting at [x], centred vertically on [centerY]. */
fun Canvas.drawTextCenteredAt(text: CharSequence, x: Int, centerY: Float, paint: Paint) =
  drawTextCenteredAt(text, x.toFloat(), centerY, paint)

/** The width [text] takes in this paint, in whole pixels (rounded up). */
fun Paint.textWidth(text: String): Int = Math.ceil(measureText(text).toDouble()).toInt()
