package com.squareup.ui.cart

/** One line of a cart row's sub label: a name and an optional value after it. */
data class NameValuePair @JvmOverloads constructor(
  val name: CharSequence,
  val value: CharSequence?,
  val appearance: Appearance = Appearance.DEFAULT
)
