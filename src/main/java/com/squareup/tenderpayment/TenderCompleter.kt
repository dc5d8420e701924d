package com.squareup.tenderpayment

import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType
import com.squareup.protos.client.bills.Cart
import com.squareup.server.account.protos.OtherTenderType
import com.squareup.protos.common.Money
import shadow.com.squareup.Card

/**
 * Completes the tender being paid with: adds it to the bill and says where the payment flow goes
 * next. Also ends the payment flow when it is cancelled.
 */
interface TenderCompleter {

  /** Where the payment flow goes once a tender was completed. */
  enum class CompleteTenderResult {
    /** The bill isn't paid in full yet: the next split is chosen. */
    START_SPLIT_TENDER,
    /** The bill is paid: the buyer flow (signature, receipt) starts. */
    START_BUYER_FLOW,
    /** The bill is paid once the card tender is authorized. */
    START_BUYER_FLOW_AND_AUTHORIZE,
    /** Offline, and the offline transaction limit is reached. */
    SHOW_OFFLINE_MODE_TRANSACTION_LIMIT_REACHED_WARNING_DIALOG_SCREEN,
    /** Nothing changes. */
    DO_NOTHING,
    /** Back to the point of sale. */
    SHOW_POS_APPLET
  }

  /** What cancelling the payment flow ended. */
  enum class CancelPaymentResult {
    ENDED_BILL_PAYMENT,
    ENDED_INVOICE_PAYMENT,
    ENDED_API_TRANSACTION
  }

  /** A swiped card pays [amount], with the [tip] the buyer chose, if any. */
  fun payCardTender(
    card: Card,
    amount: Money,
    tip: Money? = null
  ): CompleteTenderResult

  /** Cash received from the buyer; change is what it exceeds the amount due by. */
  fun payCashTender(tenderedAmount: Money): CompleteTenderResult

  /** A tender the seller records by hand, such as a check. */
  fun payOtherTender(
    note: String?,
    type: OtherTenderType,
    amount: Money
  ): CompleteTenderResult

  /** The customer's card on file pays the amount due. */
  fun chargeCardOnFile(instrumentDetails: Cart.FeatureDetails.InstrumentDetails): CompleteTenderResult

  fun cancelPaymentFlow(cancelBillType: CancelBillType): CancelPaymentResult
}
