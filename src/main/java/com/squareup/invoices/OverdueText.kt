@file:JvmName("OverdueText")

package com.squareup.invoices

import com.squareup.money.MoneyMath
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.util.Res

/**
 * The status of an overdue payment request: the overdue amount, preceded by the amount already
 * paid when some was.
 */
fun getOverdueText(
  completedAmount: Money,
  overdueAmount: Money,
  moneyFormatter: Formatter<Money>,
  res: Res
): CharSequence {
  return if (MoneyMath.isZero(completedAmount)) {
    res.phrase(R.string.partial_payments_overdue)
        .put("amount_overdue", moneyFormatter.format(overdueAmount))
        .format()
  } else {
    res.phrase(R.string.partial_payments_partially_paid_overdue)
        .put("amount_paid", moneyFormatter.format(completedAmount))
        .put("amount_overdue", moneyFormatter.format(overdueAmount))
        .format()
  }
}
