package com.squareup.tipping

/**
 * A tip option as a tip button shows it: [topLine] is the big label, [bottomLine] the smaller one
 * under it (null when the button has a single line).
 */
data class FormattedTipOption(
  val topLine: CharSequence,
  val bottomLine: CharSequence?
)
