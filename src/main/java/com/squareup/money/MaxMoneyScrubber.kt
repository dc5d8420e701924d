/*
 * Caps typed money input. Text whose extracted amount exceeds max is replaced by max, formatted.
 * All other text passes through unchanged, including text with no extractable money.
 */
package com.squareup.money

import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.text.Scrubber

private const val MAX_PRICE_DIGITS = 8

/**
 * Scrubber that limits money to be at most [max].
 */
class MaxMoneyScrubber(
  private val moneyExtractor: MoneyExtractor,
  private val moneyFormatter: Formatter<Money>,
  var max: Money
) : Scrubber {

  override fun scrub(proposed: String?): String? {
    return proposed?.let { input ->
      moneyExtractor.extractMoney(input)?.let {
        if (it.amount!! > max.amount!!) {
          return moneyFormatter.format(max).toString()
        }
      }
      return input
    }
  }

  companion object {
    /**
     * This is 10^8 - 1 = 99999999, the largest amount that fits in MAX_PRICE_DIGITS digits.
     */
    @JvmField val MAX_MONEY = (Math.pow(10.0, MAX_PRICE_DIGITS.toDouble()) - 1).toLong()
  }
}
