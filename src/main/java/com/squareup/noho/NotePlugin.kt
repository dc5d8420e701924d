/*
 * Draws a note string just after the typed text inside a NohoEditRow, on the END side. The row
 * must call attach before anything is drawn; until then onDraw does nothing and changing the note
 * triggers no redraw. The plugin reports a zero size, so the note shares the text area and is
 * ellipsized to fit the space left there.
 */
package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils

import com.squareup.noho.NohoEditRow.DrawingInfo
import com.squareup.noho.NohoEditRow.PluginSize
import com.squareup.noho.NohoEditRow.Side.END
import com.squareup.sdk.reader.api.R
import kotlin.properties.Delegates

/**
 * Draws a note after the text of a [NohoEditRow].
 */
class NotePlugin(
  context: Context,
  appearanceId: Int,
  initialNote: String
) : NohoEditRow.Plugin {
  /**
   * Stays null until attach.
   */
  private var editText: NohoEditRow? = null
  private val paint: TextPaint = createTextPaintFromTextAppearance(context, appearanceId)
  private val notePaddingLeft =
    context.resources.getDimensionPixelOffset(R.dimen.noho_edit_note_margin_before)

  override val isClickable: Boolean
    get() = false

  /**
   * Any change invalidates the attached row so the new note is drawn.
   */
  var note: String by Delegates.observable(initialNote) { _, _, _ ->
    editText?.invalidate()
  }

  override fun attach(editText: NohoEditRow) {
    this.editText = editText
  }

  /**
   * Zero width and height mean the row reserves no room for the note.
   */
  override fun measure(editRect: Rect): PluginSize =
    PluginSize(END, 0, 0)

  override fun onDraw(canvas: Canvas, drawingInfo: DrawingInfo) {
    editText?.let { editText ->

      val editTextWidth =
        editText.paint.textWidth(editText.text.toString())

      // For example, with a text rect from 16 to 300, typed text 100 wide and a margin of 8, the
      // note starts at 124 and has 176 to fill.
      val left = drawingInfo.textRect.left + editTextWidth + notePaddingLeft
      val availableSpace = drawingInfo.textRect.right - left
      val availableTextWidth = paint.textWidth(note)
      val noteToShow =
        if (availableTextWidth <= availableSpace) {
          note
        } else {
          // When wider than the space, the note is cut at the end and finished with an ellipsis.
          TextUtils.ellipsize(note, paint, availableSpace.toFloat(), TextUtils.TruncateAt.END)
              .toString()
        }
      canvas.drawTextCenteredAt(
          noteToShow, left, drawingInfo.textRect.exactCenterY(), paint
      )
    }
  }

  /**
   * Both overrides defer to the interface defaults.
   */
  override fun description(editDescription: CharSequence): String = super.description(editDescription)
  override fun onClick() = super.onClick()
}
