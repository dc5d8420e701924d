/*
 * Classifies a payment request by how much of it has been collected and whether its due date has
 * passed, then maps each class to a status string and a color. Factory picks the state, and
 * colorId and getDisplayString only read it.
 */
package com.squareup.invoices

import com.squareup.money.MoneyMath
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.util.Clock
import com.squareup.util.Res
import javax.inject.Inject

/** Keeps track of a payment request state */
internal sealed class PaymentRequestDisplayState {
  object Paid : PaymentRequestDisplayState()
  data class PartiallyPaid(val completedAmount: Money, val remainingAmount: Money) : PaymentRequestDisplayState()
  data class Unpaid(val unpaidAmount: Money) : PaymentRequestDisplayState()
  object Unknown : PaymentRequestDisplayState()
  data class Overdue(val completedAmount: Money, val overdueAmount: Money) : PaymentRequestDisplayState()

  class Factory @Inject constructor(private val clock: Clock) {
    fun fromPaymentRequestReadOnlyInfo(
      paymentRequestReadOnlyInfo: PaymentRequestReadOnlyInfo
    ): PaymentRequestDisplayState {
      val completedAmount = paymentRequestReadOnlyInfo.completedAmount
      val requestedAmount = paymentRequestReadOnlyInfo.requestedAmount
      val dueDate = paymentRequestReadOnlyInfo.dueDate

      // Branch order matters: a fully collected request counts as Paid even when past due, and a
      // late one counts as Overdue before Unpaid or PartiallyPaid are tried. Example: 40.00 of
      // 100.00 collected with the due date yesterday gives Overdue(40.00, 60.00); with it due
      // tomorrow the result is PartiallyPaid(40.00, 60.00).
      return when {
        MoneyMath.greaterThanOrEqualTo(completedAmount, requestedAmount) -> {
          Paid
        }
        InvoiceDateUtility.beforeToday(dueDate, clock) -> {
          val overdueAmount = MoneyMath.subtract(requestedAmount, completedAmount)
          Overdue(completedAmount, overdueAmount)
        }
        MoneyMath.isZero(completedAmount) -> Unpaid(requestedAmount)
        // Unknown is returned only when none of these comparisons hold.
        MoneyMath.greaterThan(requestedAmount, completedAmount) -> {
          val remainingAmount = MoneyMath.subtract(requestedAmount, completedAmount)
          PartiallyPaid(completedAmount, remainingAmount)
        }
        else -> Unknown
      }
    }
  }

  /**
   * Green for Paid, red for Overdue, dark gray for every other state.
   */
  val colorId: Int
    get() {
      return when (this) {
        is Paid -> R.color.marin_green
        is Overdue -> R.color.marin_red
        else -> R.color.marin_dark_gray
      }
    }

  /**
   * Only PartiallyPaid and Overdue put amounts into their text; the other states use fixed
   * strings.
   */
  fun getDisplayString(
    res: Res,
    moneyFormatter: Formatter<Money>
  ): CharSequence {
    return when (this) {
      is PaymentRequestDisplayState.Unknown -> res.getString(R.string.partial_payments_unknown)
      is PaymentRequestDisplayState.Paid -> res.getString(R.string.partial_payments_paid)
      is PaymentRequestDisplayState.PartiallyPaid -> res
          .phrase(R.string.partial_payments_partially_paid)
          .put("amount_paid", moneyFormatter.format(completedAmount))
          .format()
      is PaymentRequestDisplayState.Unpaid -> res.getString(R.string.partial_payments_unpaid)
      is PaymentRequestDisplayState.Overdue ->{
       // The Overdue text is built from both the collected and the overdue amount.
       getOverdueText(completedAmount,overdueAmount,moneyFormatter,res)
      }
    }
  }
}
