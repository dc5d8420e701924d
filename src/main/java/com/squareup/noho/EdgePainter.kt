package com.squareup.noho

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

/**
 * Draws hairline edges along the sides of a view, and of its children, as [edges] says (a mask of
 * [LEFT], [TOP], [RIGHT] and [BOTTOM]). A width below zero means one pixel.
 */
class EdgePainter(
  private val view: View,
  edgeWidth: Int,
  edgeColor: Int
) {
  private val width = if (edgeWidth < 0) 1 else edgeWidth
  private val paint = Paint().apply { color = edgeColor }

  var edges: Int = 0
    private set

  fun setEdges(edges: Int) {
    this.edges = edges
    view.invalidate()
  }

  /** Draws this view's edges, in its own coordinates. */
  fun drawEdges(canvas: Canvas) {
    draw(canvas, 0f, 0f, view.width.toFloat(), view.height.toFloat())
  }

  /** Draws the edges around [child], in its parent's (this view's) coordinates. */
  fun drawChildEdges(canvas: Canvas, child: View) {
    if (child.visibility != View.VISIBLE) return
    draw(
        canvas, child.left.toFloat(), child.top.toFloat(), child.right.toFloat(),
        child.bottom.toFloat()
    )
  }

  private fun draw(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float) {
    if (width == 0) return
    if (edges and LEFT != 0) canvas.drawRect(left, top, left + width, bottom, paint)
    if (edges and TOP != 0) canvas.drawRect(left, top, right, top + width, paint)
    if (edges and RIGHT != 0) canvas.drawRect(right - width, top, right, bottom, paint)
    if (edges and BOTTOM != 0) canvas.drawRect(left, bottom - width, right, bottom, paint)
  }

  companion object {
    const val LEFT = 1
    const val TOP = 2
    const val RIGHT = 4
    const val BOTTOM = 8
  }
}
