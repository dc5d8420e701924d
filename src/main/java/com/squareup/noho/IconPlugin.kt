/*
 * Reserves room for one icon beside a NohoEditRow's text and draws it there. measure asks for the
 * icon's intrinsic width plus the margin. onDraw centres the icon vertically in the rectangle the
 * row assigned. The plugin is never clickable, so the row never routes taps to it.
 */
package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** A plugin that draws an icon on one side of a [NohoEditRow], with a margin before it. */
abstract class IconPlugin(
  context: Context,
  private val side: NohoEditRow.Side,
  drawableId: Int,
  marginId: Int
) : NohoEditRow.Plugin {
  protected val drawable: Drawable = ContextCompat.getDrawable(context, drawableId)!!
  private val margin = context.resources.getDimensionPixelSize(marginId)
  private var row: NohoEditRow? = null

  override val isClickable: Boolean
    get() = false

  override fun attach(editText: NohoEditRow) {
    row = editText
  }

  override fun measure(editRect: Rect): NohoEditRow.PluginSize =
    NohoEditRow.PluginSize(side, drawable.intrinsicWidth + margin, drawable.intrinsicHeight)

  override fun onDraw(canvas: Canvas, drawingInfo: NohoEditRow.DrawingInfo) {
    val rect = drawingInfo.pluginRect
    val w = drawable.intrinsicWidth
    val h = drawable.intrinsicHeight
    // On END the icon is flush with the rectangle's right side, so the margin lies between it and
    // the text. On START the icon is pushed right by the margin.
    val left = if (side == NohoEditRow.Side.END) rect.right - w else rect.left + margin
    val top = rect.centerY() - h / 2
    drawable.setBounds(left, top, left + w, top + h)
    drawable.draw(canvas)
  }
}
