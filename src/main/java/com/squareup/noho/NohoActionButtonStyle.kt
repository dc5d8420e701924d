package com.squareup.noho

/** How the action button of a [NohoActionBar] looks, and whether the bar draws an edge under it. */
enum class NohoActionButtonStyle(
  val buttonType: NohoButtonType,
  val showsBottomEdge: Boolean
) {
  PRIMARY(NohoButtonType.PRIMARY, false),
  SECONDARY(NohoButtonType.TERTIARY, true)
}
