package com.squareup.activity.refund

import com.squareup.billhistory.model.BillHistory
import com.squareup.protos.common.Money

/**
 * A refund being put together: the sale it refunds and, per tender, what goes back to it. An
 * exchange refunds the returned goods as a credit toward a new sale instead.
 */
data class RefundData(
  val sourceBill: BillHistory,
  val tenderDetails: List<TenderDetails>,
  val isExchange: Boolean = false,
  /** What the returned goods are worth toward the exchange; null unless [isExchange]. */
  val exchangeReturnCredit: Money? = null
) {

  /**
   * The first tender that needs its card presented before the refund can go through. Only asked
   * for while one does; throws otherwise.
   */
  val firstTenderRequiringContact: TenderDetails
    get() = tenderDetails.first { it.requiresCardAuthorization() }

  fun copyAsExchange(returnCredit: Money): RefundData =
    copy(isExchange = true, exchangeReturnCredit = returnCredit)
}
