package com.squareup.loyalty.ui

/** One row of the reward tier list: the tier's name, its value text, and whether it can be tapped. */
data class RewardWrapper(
  val name: String,
  val value: String,
  val type: Type
) {
  sealed class Type {
    /** A tier the buyer can redeem now; tapping the row calls [onClick]. */
    data class Clickable(val onClick: () -> Unit) : Type()

    /** A tier the buyer can't redeem (not enough points). */
    object NotClickable : Type()
  }
}
