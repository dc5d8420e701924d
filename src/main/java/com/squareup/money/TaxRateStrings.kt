package com.squareup.money

import com.squareup.util.Percentage
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/** Tax rates as text, without the percent sign (the caller's string adds it). */
object TaxRateStrings {
  /** Tax rates have at most three decimals ("8.875"). */
  private const val MAX_DECIMALS = 3

  /** The rate in the default locale's digits, no trailing zeros: "8.875", "10", "7,5" in German. */
  @JvmStatic fun format(percentage: Percentage): String {
    val format = NumberFormat.getNumberInstance(Locale.getDefault())
    format.minimumFractionDigits = 0
    format.maximumFractionDigits = MAX_DECIMALS
    format.roundingMode = RoundingMode.HALF_UP
    return format.format(percentage.bigDecimalRate().movePointRight(2))
  }
}
