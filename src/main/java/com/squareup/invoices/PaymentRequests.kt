package com.squareup.invoices

import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.phrase.Phrase
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.FIXED_DEPOSIT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.FIXED_INSTALLMENT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.PERCENTAGE_DEPOSIT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.PERCENTAGE_INSTALLMENT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.REMAINDER
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.sdk.reader.api.R
import com.squareup.util.Dates
import com.squareup.util.Res
import com.squareup.util.isAfter
import com.squareup.util.isBefore
import com.squareup.util.isSameDayAs
import com.squareup.util.minus
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat

fun formatDueDate(
  dateType: DateType,
  dueDate: YearMonthDay,
  dateFormatter: DateFormat,
  res: Res
): CharSequence =
  when (dateType) {
    is DateType.DaysUntil -> {
      val today = InvoiceDateUtility.getToday(dateType.clock)
      val sentDate = dateType.sentDate

      // Branch order matters. Due today wins first. Due in the future and sent that same day reads
      // as upon receipt. Past due counts days back from today.
      val formattedDueDate = when {
        today isSameDayAs dueDate -> res.phrase(R.string.partial_payments_due_today)
        dueDate isAfter today && sentDate isSameDayAs dueDate -> res.phrase(R.string.partial_payments_due_upon_receipt)
        dueDate isBefore today -> dueDaysAgo(today - dueDate, res)
        // Once sent before today, days are counted from today. Otherwise they are counted from the
        // sent date.
        sentDate isBefore today -> dueWithinDays(dueDate - today, res)
        else -> dueWithinDays(dueDate - sentDate, res)
      }

      // due_date is put on whichever phrase was chosen above.
      formattedDueDate.put("due_date", dateFormatter.format(Dates.getDateForYearMonthDay(dueDate))).format()
    }
    is DateType.DateOnly -> res.phrase(R.string.partial_payments_due_date)
        .put("due_date", InvoiceDateUtility.getYMDDateString(dueDate, dateFormatter)).format()
  }

/**
 * Ascending by relative_due_on. sortedWith is stable, so ties keep their input order.
 */
fun List<PaymentRequest>.sorted(): List<PaymentRequest> = sortedPaymentRequests(this)

fun sortedPaymentRequests(paymentRequests: List<PaymentRequest>): List<PaymentRequest> =
  // Orders payment requests by their due date relative to the sent date.
  paymentRequests.sortedWith(Comparator { first, second ->
    first.relative_due_on.compareTo(second.relative_due_on)
  })

/**
 * Calculates the amount value for a PaymentRequest which is based on the invoice amount. For
 * REMAINDER, use calculateRemainderAmount.
 */
fun PaymentRequest.calculateAmount(
  invoiceAmount: Money
): Money {
  // Fixed types return fixed_amount as is, ignoring invoiceAmount.
  return when (amount_type) {
    FIXED_DEPOSIT, FIXED_INSTALLMENT -> fixed_amount
    PERCENTAGE_DEPOSIT, PERCENTAGE_INSTALLMENT -> calculatePercentageAmount(invoiceAmount)
    REMAINDER -> throw IllegalArgumentException(
        "Can't calculate the amount for a REMAINDER; " +
            "use calculateRemainderAmount instead."
    )
    else -> throw IllegalArgumentException("Unknown Amount Type: $amount_type")
  }
}

/**
 * Calculates the amount of the REMAINDER payment request: the invoice amount reduced by the
 * amounts of the non-remainder payment requests. If there is only a single PaymentRequest, its
 * amount is the invoice amount. Returns null if there are no payment requests.
 */
fun List<PaymentRequest>?.calculateRemainderAmount(invoiceAmount: Money): Money? = when {
  this == null -> null
  // An empty list gives zero in the invoice's currency, not null.
  isEmpty() -> MoneyBuilder.of(0L, invoiceAmount.currency_code)
  // A single request takes the whole invoice amount whatever its amount_type.
  size == 1 -> invoiceAmount // A single payment request is for the entire amount
  else -> {
    // Subtract the amounts of the non-remainder payment requests from the invoice amount.
    MoneyMath.subtract(
        invoiceAmount,
        filterNot { it.amount_type == REMAINDER }
            .map { it.calculateAmount(invoiceAmount) }
            .reduce { a, b -> MoneyMath.sum(a, b) }
    )
  }
}

/**
 * Compute a list of [PaymentRequest] and their amounts based on the invoice amount. This
 * includes the REMAINDER [PaymentRequest], which must always be the last [PaymentRequest] in
 * the list but does not have a set amount on [PaymentRequest].
 *
 * @param invoiceAmount total [Money] amount of the invoice.
 *
 * @return The list of all invoice payment requests and their computed amounts if any payment
 * requests are present. Returns null if [PaymentRequest]s are not present.
 */
fun List<PaymentRequest>?.calculateAmounts(invoiceAmount: Money): List<Pair<PaymentRequest, Money>>? {
  if (this == null) return null

  var amountLeft = invoiceAmount

  // Each amount is taken from the full invoice amount, not from what is left. The REMAINDER gets
  // whatever is left and is paired with last(), so it must be the final element. For example,
  // 10000 with a 25% deposit gives 2500, leaving 7500 for the last request.
  return filter { it.amount_type != REMAINDER }.map { paymentRequest ->
    val amount = paymentRequest.calculateAmount(invoiceAmount)
    amountLeft = MoneyMath.subtract(amountLeft, amount)

    return@map paymentRequest to amount
  } + (last() to amountLeft)
}

/**
 * Converts a due date to "days from the sent date" whenever a due date is edited or changed.
 * [PaymentRequest.relative_due_on] holds the due date as a number of days relative to the
 * invoice's first sent date.
 *
 * Examples:
 *
 * November 1st, 2017 to November 17, 2017 => 16 days from sent date.
 * November 1st, 2017 to October 31, 2017 => -1 days.
 */
fun PaymentRequest.Builder.updateDueDate(
  firstSentDate: YearMonthDay,
  newDueDate: YearMonthDay
): PaymentRequest.Builder = relative_due_on(Dates.countDaysBetweenAsUTC(firstSentDate, newDueDate))

/**
 * Takes the sent date on the invoice and the |relative_due_on| number of days and computes
 * the estimated date that the payment request is due by counting forward / backwards from the sent
 * date. For example, if the sent date is Dec 1 and there are 5 days until due, the date computed
 * here is Dec 6.
 */
fun PaymentRequest.calculateDueDate(firstSentDate: YearMonthDay): YearMonthDay {
  // relative_due_on is checked against the Int range before toInt(), so an out-of-range count
  // throws instead of being truncated.
  if (relative_due_on !in Int.MIN_VALUE..Int.MAX_VALUE) {
    throw IllegalArgumentException(
        "Cannot calculate due date: relative_due_on not within int bounds. Value=$relative_due_on"
    )
  }

  // Negative counts go backwards, so Dec 1 with -1 gives Nov 30.
  return Dates.addDays(firstSentDate, relative_due_on.toInt())
}

fun PaymentRequest.getPaymentRequestType(res: Res): CharSequence = when (amount_type) {
  REMAINDER -> res.getString(R.string.partial_payments_balance)
  FIXED_DEPOSIT, PERCENTAGE_DEPOSIT -> res.getString(R.string.partial_payments_deposit)
  FIXED_INSTALLMENT, PERCENTAGE_INSTALLMENT -> res.getString(R.string.partial_payments_installment)
  else -> res.getString(R.string.partial_payments_unknown)
}

fun PaymentRequest.isPercentageType() = when (amount_type) {
  PERCENTAGE_INSTALLMENT, PERCENTAGE_DEPOSIT -> true
  else -> false
}

fun PaymentRequest.isFixedAmountType() = when (amount_type) {
  FIXED_INSTALLMENT, FIXED_DEPOSIT -> true
  else -> false
}

/**
 * Returns the PaymentRequestState whose token matches this PaymentRequest, or null if there is
 * none.
 */
fun PaymentRequest.findPaymentRequestState(
  paymentRequestStates: List<InvoiceDisplayDetails.PaymentRequestState>?
): InvoiceDisplayDetails.PaymentRequestState? = paymentRequestStates?.firstOrNull {
  // The first state with a matching token wins.
  it.token == token
}

/**
 * Throws IllegalStateException both for a null or empty list and when no REMAINDER is present.
 */
fun List<PaymentRequest>?.getRemainderPaymentRequest(): PaymentRequest =
  checkNotNull(getIndexedPaymentRequestByTypes(REMAINDER).value) {
    "Didn't have a REMAINDER type PaymentRequest; this should never happen."
  }

fun List<PaymentRequest>?.getDeposit(): PaymentRequest? =
  getIndexedPaymentRequestByTypes(PERCENTAGE_DEPOSIT, FIXED_DEPOSIT).value

/**
 * Throws on a null or empty list. If nothing matches, returns index -1 with a null value.
 */
fun List<PaymentRequest>?.getIndexedPaymentRequestByTypes(
  vararg amountTypes: PaymentRequest.AmountType
): IndexedValue<PaymentRequest?> {
  if (this == null || isEmpty()) {
    throw IllegalStateException("Didn't have any PaymentRequest; this should never happen.")
  }

  val index = indexOfFirst { it.amount_type in amountTypes }
  return IndexedValue(index, if (index < 0) null else this[index])
}

/**
 * A null list counts as having no deposit.
 */
fun List<PaymentRequest>?.hasDepositRequest(): Boolean {
  return this?.any {
    it.amount_type == PERCENTAGE_DEPOSIT || it.amount_type == FIXED_DEPOSIT
  } ?: false
}

/**
 * Returns amount paid by associated Invoice in case if this PaymentRequest is part of payment schedule.
 * For other cases returns null.
 */
fun PaymentRequest.getCompletedAmount(displayDetails: DisplayDetails.Invoice?): Money? {
  // A null at any step, including no matching state, gives null.
  return findPaymentRequestState(displayDetails?.details?.payment_request_state)?.completed_amount
}

/**
 * Only exactly 1 uses the singular string. Zero and larger counts use the plural.
 */
private fun dueDaysAgo(days: Long, res: Res): Phrase {
  return when (days) {
    1L -> res.phrase(R.string.partial_payments_due_within_past_date_singular)
    else -> res.phrase(R.string.partial_payments_due_within_past_date_plural)
  }.put("days", days.toString())
}

private fun dueWithinDays(days: Long, res: Res): Phrase {
  return when (days) {
    1L -> res.phrase(R.string.partial_payments_due_within_future_date_singular)
    else -> res.phrase(R.string.partial_payments_due_within_future_date_plural)
  }.put("days", days.toString())
}

/**
 * A percentage is applied to the whole invoice, then divided by 100 using HALF_DOWN. For example,
 * 1002 cents at 25% gives 250.5, which becomes 250. The multiply step passes UNNECESSARY, so it
 * requests no rounding there.
 */
private fun PaymentRequest.calculatePercentageAmount(invoiceAmount: Money): Money =
  MoneyMath.divide(
      MoneyMath.multiply(invoiceAmount, BigDecimal(percentage_amount), RoundingMode.UNNECESSARY),
      BigDecimal.valueOf(100), RoundingMode.HALF_DOWN
  )
