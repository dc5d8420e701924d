package com.squareup.marketfont

import android.graphics.Paint

object MarketUtils {
  /** Smooth edges and sub-pixel glyph positions, for text drawn in the Market fonts. */
  @JvmStatic fun configureOptimalPaintFlags(paint: Paint) {
    paint.flags = paint.flags or Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG
  }
}
