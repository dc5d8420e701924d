package com.squareup.money

import com.squareup.protos.common.Money

/** Reads an amount of money out of text the user typed. */
interface MoneyExtractor {
  /** The money in [text], or null when [text] holds no amount. */
  fun extractMoney(text: CharSequence?): Money?
}

/** The money in [text]; throws when [text] holds no amount. */
fun MoneyExtractor.requireMoney(text: CharSequence): Money =
  extractMoney(text) ?: throw IllegalArgumentException("No money in \"$text\"")
