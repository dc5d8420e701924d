package com.squareup.noho

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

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
}
