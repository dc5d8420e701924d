package com.squareup.noho

import com.squareup.sdk.reader.api.R

/** The up buttons of a [NohoActionBar]: the icon shown and the tooltip read out for it. */
enum class UpIcon(
  val iconRes: Int,
  val tooltipRes: Int
) {
  BACK_ARROW(R.drawable.noho_up_back_arrow, R.string.noho_up_back),
  X(R.drawable.icon_x, R.string.noho_up_close)
}
