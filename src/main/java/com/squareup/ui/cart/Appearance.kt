package com.squareup.ui.cart

import com.squareup.checkout.CartItem
import com.squareup.glyph.GlyphTypeface
import com.squareup.sdk.reader.api.R

/** How a cart row is drawn: struck through (voided), with a warning glyph, or plainly. */
enum class Appearance(
  val strikethrough: Boolean,
  val glyph: GlyphTypeface.Glyph?,
  val glyphColorStateListId: Int?
) {
  DEFAULT(false, null, null),
  WARNED(false, GlyphTypeface.Glyph.CIRCLE_WARNING, R.color.marin_red),
  VOIDED(true, null, null)
}

/** A voided item is struck through; others are drawn plainly. */
internal fun appearance(item: CartItem, allowGlyph: Boolean): Appearance =
  if (item.isVoided) Appearance.VOIDED else Appearance.DEFAULT
