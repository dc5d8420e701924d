package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.squareup.sdk.reader.api.R

/**
 * The SDK's button. Its [NohoButtonType] sets its fill, border and text colours; a [subText] is
 * shown smaller, on a second line under the title.
 */
open class NohoButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

  var type: NohoButtonType = NohoButtonType.PRIMARY
    private set

  /** A second, smaller line under the button's title; null for none. */
  var subText: CharSequence? = null
    set(value) {
      field = value
      val title = text?.toString()?.substringBefore('\n').orEmpty()
      text = if (value.isNullOrEmpty()) {
        title
      } else {
        SpannableStringBuilder(title).append('\n').apply {
          val start = length
          append(value)
          setSpan(RelativeSizeSpan(0.75f), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
      }
    }

  /** Draws the hairline edges [configureEdges] asks for; none until then. */
  private val edgePainter =
    EdgePainter(this, -1, ContextCompat.getColor(context, R.color.noho_divider_hairline))

  init {
    isAllCaps = false
    apply(NohoButtonType.PRIMARY)
  }

  /** Gives the button the looks of [type]. */
  fun apply(type: NohoButtonType) {
    this.type = type
    val density = resources.displayMetrics.density
    background = GradientDrawable().apply {
      cornerRadius = 4 * density
      setColor(type.backgroundColor)
      setStroke((1 * density).toInt().coerceAtLeast(1), type.borderColor)
    }
    setTextColor(type.textColor)
  }

  /** Gives the button the looks an action bar's [style] asks for. */
  fun applyFrom(style: NohoActionButtonStyle) {
    apply(style.buttonType)
  }

  /** Sets which edges of the button are drawn, e.g. `configureEdges { it.setEdges(EdgePainter.TOP) }`. */
  fun configureEdges(block: (EdgePainter) -> Unit) {
    block(edgePainter)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    edgePainter.drawEdges(canvas)
  }
}
