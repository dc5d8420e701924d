/*
 * Draws a row of circles, one per expected character, filling the first starCount and outlining
 * the rest. Measuring and drawing both use the larger of the two counts, so entries beyond the
 * expected count still show, and setting either count asks for a new layout and a redraw.
 */
package com.squareup.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of stars, one per character expected (a PIN's digits): [starCount] of the
 * [expectedStarCount] are filled, the rest drawn as outlines.
 */
class StarGroup @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : View(context, attrs) {
  private val filled = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF3E4348.toInt() }
  private val outline = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = 0xFF3E4348.toInt()
    style = Paint.Style.STROKE
    strokeWidth = resources.displayMetrics.density * 1.5f
  }
  private val radius = resources.displayMetrics.density * 6
  private val gap = resources.displayMetrics.density * 10

  var expectedStarCount: Int = 0
    set(value) {
      field = value
      requestLayout()
      invalidate()
    }

  var starCount: Int = 0
    set(value) {
      field = value
      requestLayout()
      invalidate()
    }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val count = maxOf(expectedStarCount, starCount)
    // With density 2 (radius 12, gap 20) and 4 stars, the width is 4*24 + 3*20 = 156 px plus
    // padding. Zero stars give zero, not a negative gap.
    val width = (count * 2 * radius + (count - 1).coerceAtLeast(0) * gap).toInt() +
        paddingLeft + paddingRight
    val height = (2 * radius + outline.strokeWidth * 2).toInt() + paddingTop + paddingBottom
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
  }

  override fun onDraw(canvas: Canvas) {
    val count = maxOf(expectedStarCount, starCount)
    val total = count * 2 * radius + (count - 1).coerceAtLeast(0) * gap
    // drawCircle takes a centre, so the first centre is the group's left edge, centred in the full
    // width, plus one radius.
    var x = (width - total) / 2 + radius
    val y = height / 2f
    for (i in 0 until count) {
      canvas.drawCircle(x, y, radius, if (i < starCount) filled else outline)
      x += 2 * radius + gap
    }
  }
}
