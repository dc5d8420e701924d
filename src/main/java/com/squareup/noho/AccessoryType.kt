package com.squareup.noho

import androidx.annotation.DrawableRes
import com.squareup.sdk.reader.api.R

/**
 * Small icons used to indicate the interaction supported by a row.
 */
enum class AccessoryType(
  @DrawableRes val drawableId: Int
) {
  /**
   * 0 means no drawable; check before loading drawableId.
   */
  NONE(0),
  DISCLOSURE(R.drawable.icon_chevron_right),
  EXPAND(R.drawable.icon_chevron_down),
  COLLAPSE(R.drawable.icon_chevron_up);
}
