package com.squareup.noho

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.squareup.sdk.reader.api.R

/**
 * Icons used to indicate the interaction supported by a row.
 */
enum class CheckType(
  val canDeselect: Boolean,
  @DrawableRes val drawableId: Int,
  @AttrRes val attrColorsId: Int
) {
  /**
   * RADIO is the only type with canDeselect false.
   */
  RADIO(false, R.drawable.noho_radio_vector_selector, R.attr.nohoRadioColors),
  CHECK(true, R.drawable.noho_check_vector_selector, R.attr.nohoCheckColors),
  /**
   * SWITCH has no drawable or color attribute; -1 marks both as unset.
   */
  SWITCH(true, -1, -1);
}
