/*
 * Draws a suffix string at the end of a NohoEditRow's text. attach must run first, since editText
 * is lateinit; it stores the row and adds a watcher. measure then shortens the suffix to fit the
 * width left beside the row's text or hint, and onDraw paints it against the row's right edge.
 */
package com.squareup.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import com.squareup.noho.NohoEditRow
import com.squareup.noho.NohoEditRow.DrawingInfo
import com.squareup.noho.NohoEditRow.Plugin
import com.squareup.noho.NohoEditRow.PluginSize
import com.squareup.noho.createTextPaintFromTextAppearance
import com.squareup.noho.drawTextCenteredAt
import com.squareup.text.EmptyTextWatcher

class SuffixPlugin @JvmOverloads constructor(
  context: Context,
  var text: String = "",
  val textAppearanceId: Int,
  val hintTextAppearanceId: Int
) : Plugin {
  private val textPaint: TextPaint = createTextPaintFromTextAppearance(context, textAppearanceId)

  private val hintTextPaint: TextPaint = createTextPaintFromTextAppearance(context, hintTextAppearanceId)

  private lateinit var editText: NohoEditRow
  private var displayText: String = text
  private var displayTextWidth: Float = 0f

  /**
   * Chosen anew on each access from the row's current contents, so the suffix style switches as
   * soon as the row becomes empty or non-empty.
   */
  private val paint: TextPaint
    get() {
      val text: CharSequence? = editText.text
      return if (text == null || text.isEmpty()) hintTextPaint else textPaint
    }

  val currentSuffixTextAppearanceId: Int
    get() = if (paint == textPaint) textAppearanceId else hintTextAppearanceId

  override val isClickable: Boolean
    get() = false

  /**
   * Marks the row's drawing info stale on every edit, because the room left for the suffix shrinks
   * or grows with the typed text.
   */
  private val watcher: TextWatcher = object : EmptyTextWatcher() {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
      editText.invalidateDrawingInfo()
    }
  }

  override fun attach(editText: NohoEditRow) {
    this.editText = editText
    editText.addTextChangedListener(watcher)
  }

  override fun measure(editRect: Rect): PluginSize {
    val startPadding = editRect.width() - editText.originalPaddingLeft - editText.originalPaddingRight

    val text: CharSequence? = editText.text
    val hint: CharSequence? = if (text == null || text.isEmpty()) editText.hint else text
    val startWidth = startPadding - editText.paint.measureText(hint?.toString().orEmpty())

    displayText = if (paint.measureText(this.text) <= startWidth) this.text
    else TextUtils.ellipsize(this.text, paint, startWidth, TextUtils.TruncateAt.END).toString()

    // Taking the wider of both paints keeps the stored width large enough whichever paint onDraw
    // ends up using.
    displayTextWidth = Math.max(hintTextPaint.measureText(displayText), textPaint.measureText(displayText))

    return PluginSize(NohoEditRow.Side.END, 0, 0)
  }

  override fun onDraw(
    canvas: Canvas,
    drawingInfo: DrawingInfo
  ) {
    // Right-aligns the suffix on the whole row: with a right edge of 500 and a display width of
    // 60, drawing starts at x = 440.
    val x: Float = drawingInfo.totalRect.right - displayTextWidth
    val y: Float = drawingInfo.pluginRect.exactCenterY()
    canvas.drawTextCenteredAt(displayText, x, y, paint)
  }
}
