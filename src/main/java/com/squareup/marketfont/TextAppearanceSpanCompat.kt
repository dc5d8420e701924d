package com.squareup.marketfont

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.text.TextPaint
import android.text.style.TextAppearanceSpan
import com.squareup.sdk.reader.api.R

/**
 * A [TextAppearanceSpan] that applies the appearance's font family on older platforms
 * and an optional [ColorStateList].
 */
internal class TextAppearanceSpanCompat(
  context: Context,
  appearance: Int,
  private val colorList: ColorStateList? = null
) : TextAppearanceSpan(context, appearance) {

  /**
   * Resolved only below O. On O and later it stays null and the paint keeps the typeface set by
   * super.
   */
  private val typeface: Typeface? =
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        context.getTypeface(appearance)
      } else {
        null
      }

  /**
   * Get cached [Typeface] if exist and apply it to [TextPaint]
   */
  override fun updateMeasureState(paint: TextPaint) {
    super.updateMeasureState(paint)

    // Skip if value is null
    typeface?.also { paint.typeface = it }

    // Runs after the typeface is set, on every measure pass.
    MarketUtils.configureOptimalPaintFlags(paint)
  }

  override fun updateDrawState(tp: TextPaint) {
    super.updateDrawState(tp)
    colorList?.also {
      // Falls back to the default color when the paint's drawable state matches no listed state.
      tp.color = it.getColorForState(tp.drawableState, it.defaultColor)
    }
  }

  private
  fun Context.getTypeface(
    appearance: Int
  ): Typeface? {
    val ta = obtainStyledAttributes(
        appearance, R.styleable.TextAppearanceSpanCompat
    )
    // A resource id of 0 means the appearance has no fontFamily; getFont is only called for a
    // nonzero id.
    var font = 0
    try {
      font = ta.getResourceId(
          R.styleable.TextAppearanceSpanCompat_android_fontFamily, 0
      )
    } finally {
      // Recycled in finally so the TypedArray is released even if the lookup throws.
      ta.recycle()
    }

    return font.takeIf { it != 0 }?.let {
      getFont(it)
    }
  }
}
