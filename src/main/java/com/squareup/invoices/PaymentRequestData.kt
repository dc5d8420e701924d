/*
 * Turns payment requests into rows of display text for an invoice screen. Factory builds either
 * one read-only row from a PaymentRequestReadOnlyInfo, taking its status text and color from
 * PaymentRequestDisplayState, or a list of editing rows from PaymentRequest protos. In the editing
 * rows each amount is worked out against the invoice total and each due date against the invoice's
 * first sent date. Editing rows carry no status, so their status text is empty and their color is
 * -1.
 */
package com.squareup.invoices

import com.squareup.invoices.DateType.DateOnly
import com.squareup.invoices.DateType.DaysUntil
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.REMAINDER
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.text.Formatter
import com.squareup.text.MediumForm
import com.squareup.util.Clock
import com.squareup.util.Res
import java.text.DateFormat
import javax.inject.Inject

/**
 * Payment Request data used for display.
 */
class PaymentRequestData(
  val requestType: CharSequence,
  val formattedDueDate: CharSequence,
  val formattedAmount: CharSequence,
  val statusText: CharSequence,
  val isEditable: Boolean,
  val statusColor: Int
) {
  internal class Factory @Inject constructor(
    private val res: Res,
    private val moneyFormatter: Formatter<Money>,
    @MediumForm private val dateFormat: DateFormat,
    private val displayStateFactory: PaymentRequestDisplayState.Factory,
    private val clock: Clock
  ) {
    /**
     * Creates a row of PaymentRequestData from PaymentRequestReadOnlyInfo. This View should
     * be non-editable and used for Invoice Details.
     */
    fun createForDetails(paymentRequestReadOnlyInfo: PaymentRequestReadOnlyInfo): PaymentRequestData {
      // The display state decides both the status text and the status color, so it is built once
      // and read twice.
      val displayState = displayStateFactory.fromPaymentRequestReadOnlyInfo(paymentRequestReadOnlyInfo)
      // Details rows show the due date as a plain date and are never editable.
      return PaymentRequestData(
          requestType = paymentRequestReadOnlyInfo.paymentRequest.getPaymentRequestType(res),
          formattedDueDate = formatDueDate(DateOnly, paymentRequestReadOnlyInfo.dueDate, dateFormat, res),
          formattedAmount = moneyFormatter.format(paymentRequestReadOnlyInfo.requestedAmount),
          statusText = displayState.getDisplayString(res, moneyFormatter),
          statusColor = displayState.colorId,
          isEditable = false
      )
    }

    /**
     * Used for Editing Payment Requests. Returns list of PaymentRequestData from a list of
     * payment requests and payment request states.
     */
    fun createForEditing(
      paymentRequests: List<PaymentRequest>,
      paymentRequestStates: List<InvoiceDisplayDetails.PaymentRequestState>?,
      invoiceAmount: Money,
      invoiceFirstSentDate: YearMonthDay
    ): List<PaymentRequestData> {
      // Looks up the state of the remainder request among the given states; a missing state (null)
      // is treated below as nothing collected.
      val paymentRequestState = paymentRequests.getRemainderPaymentRequest()
          .findPaymentRequestState(paymentRequestStates)
      val completedAmount =
        paymentRequestState?.completed_amount ?: MoneyBuilder.of(0, invoiceAmount.currency_code)
      // True when the collected amount is zero or less. Example: with nothing collected every row
      // below is editable; with 10.00 collected only the REMAINDER row is.
      val isRemainderUneditable = !MoneyMath.greaterThanZero(completedAmount)

      // When the amounts cannot be calculated (null), no rows are shown at all.
      val paymentRequestDatums = paymentRequests.calculateAmounts(invoiceAmount)
          ?: return emptyList()

      return paymentRequestDatums.map { (paymentRequest, amount) ->
        val isEditable =
          paymentRequest.amount_type === REMAINDER || isRemainderUneditable

        // Status text and color stay empty because editing rows have no payment status.
        PaymentRequestData(
          requestType = paymentRequest.getPaymentRequestType(res),
          formattedDueDate = formatDueDate(
              DaysUntil(invoiceFirstSentDate, clock),
              paymentRequest.calculateDueDate(invoiceFirstSentDate),
              dateFormat,
              res
          ),
          formattedAmount = moneyFormatter.format(amount),
          statusText = "",
          isEditable = isEditable,
          statusColor = -1
        )
      }
    }

  }
}
