package com.squareup.ui.cart

import android.content.res.ColorStateList
import com.squareup.glyph.GlyphTypeface
import com.squareup.marketfont.MarketFont.Weight

/**
 * One row of a cart as the buyer's cart list shows it: the name, an optional quantity, the
 * amount (none for a zero tax, say) and an optional sub label under the name.
 */
data class CartEntryViewModel(
  val name: Name,
  val quantity: Quantity?,
  val amount: Amount?,
  val subLabel: SubLabel?
) {
  data class Name(
    val text: CharSequence,
    val color: ColorStateList,
    val contentFont: Weight,
    val showColor: Boolean
  )

  data class Quantity(
    val text: CharSequence,
    val color: ColorStateList
  )

  data class Amount(
    val text: CharSequence,
    val color: ColorStateList,
    val showColor: Boolean,
    val contentFont: Weight,
    val glyph: GlyphTypeface.Glyph?,
    val glyphColor: ColorStateList
  )

  data class SubLabel(
    val value: SubLabelValue,
    val fontSize: Float,
    val showColorAndStrikethrough: Boolean
  )

  /** The sub label's text: one line of its own, or name/value lines ellipsized to fit. */
  sealed class SubLabelValue {
    data class Static(val text: CharSequence) : SubLabelValue()
    data class Ellipsized(val lines: List<NameValuePair>) : SubLabelValue()
  }
}
