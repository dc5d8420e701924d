package com.squareup.noho

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.squareup.sdk.reader.api.R

/**
 * Draws hairline edges around the rows of a recycler view: each row's edges (a mask of
 * [EdgePainter.LEFT], [EdgePainter.TOP], [EdgePainter.RIGHT], [EdgePainter.BOTTOM]) and the
 * padding that insets them come from the [EdgeProvider], by default from rows whose holders
 * implement [ShowsEdges].
 */
class NohoEdgeDecoration(
  private val edgeWidth: Int,
  edgeColor: Int,
  private val provider: EdgeProvider = ShowsEdgesProvider
) : RecyclerView.ItemDecoration() {

  constructor(resources: Resources) : this(
      1, resources.getColor(R.color.noho_divider_hairline)
  )

  private val paint = Paint().apply { color = edgeColor }
  private val padding = Rect()

  /** Says which edges a row shows and how far they are inset. */
  interface EdgeProvider {
    fun edges(vh: RecyclerView.ViewHolder?, position: Int): Int
    fun dividerPadding(vh: RecyclerView.ViewHolder, padding: Rect)
  }

  /** A view holder that says which edges its row shows. */
  interface ShowsEdges {
    val edges: Int

    /** The insets of the edges; none by default. */
    fun getPadding(rect: Rect) {
      rect.set(0, 0, 0, 0)
    }
  }

  private object ShowsEdgesProvider : EdgeProvider {
    override fun edges(vh: RecyclerView.ViewHolder?, position: Int): Int =
      (vh as? ShowsEdges)?.edges ?: 0

    override fun dividerPadding(vh: RecyclerView.ViewHolder, padding: Rect) {
      (vh as? ShowsEdges)?.getPadding(padding) ?: padding.set(0, 0, 0, 0)
    }
  }

  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    for (i in 0 until parent.childCount) {
      val child = parent.getChildAt(i)
      val vh = parent.getChildViewHolder(child) ?: continue
      val edges = provider.edges(vh, vh.adapterPosition)
      if (edges == 0) continue
      provider.dividerPadding(vh, padding)
      val left = child.left + child.translationX + padding.left
      val right = child.right + child.translationX - padding.right
      val top = child.top + child.translationY
      val bottom = child.bottom + child.translationY
      if (edges and EdgePainter.TOP != 0) c.drawRect(left, top, right, top + edgeWidth, paint)
      if (edges and EdgePainter.BOTTOM != 0) {
        c.drawRect(left, bottom - edgeWidth, right, bottom, paint)
      }
      if (edges and EdgePainter.LEFT != 0) {
        val edgeLeft = child.left + child.translationX
        c.drawRect(edgeLeft, top, edgeLeft + edgeWidth, bottom, paint)
      }
      if (edges and EdgePainter.RIGHT != 0) {
        val edgeRight = child.right + child.translationX
        c.drawRect(edgeRight - edgeWidth, top, edgeRight, bottom, paint)
      }
    }
  }
}
