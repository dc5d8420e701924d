package com.squareup.tipping

import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption
import com.squareup.text.Formatter
import com.squareup.util.Percentage

object TipOptions {

  /**
   * One [FormattedTipOption] per tip option, in the same order. A percentage option reads as the
   * percentage with the tip amount beneath it; an amount-only option reads as the amount in its
   * short form, on one line.
   */
  fun buildFormattedTipOptions(
    tipOptions: List<TipOption>,
    moneyFormatter: Formatter<Money>,
    percentageFormatter: Formatter<Percentage>,
    shortMoneyFormatter: Formatter<Money>
  ): List<FormattedTipOption> = tipOptions.map { option ->
    val percentage = Percentage.fromNullableDouble(option.percentage)
    if (percentage != null) {
      FormattedTipOption(
          percentageFormatter.format(percentage),
          option.tip_money?.let { moneyFormatter.format(it) }
      )
    } else {
      FormattedTipOption(shortMoneyFormatter.format(option.tip_money), null)
    }
  }
}
