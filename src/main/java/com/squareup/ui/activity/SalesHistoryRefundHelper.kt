package com.squareup.ui.activity

import com.squareup.billhistory.model.BillHistory
import com.squareup.protos.client.bills.IssueRefundsResponse

/**
 * Hooks into the refund flow. The open callbacks do nothing unless a subclass overrides them.
 */
abstract class SalesHistoryRefundHelper {
  /** Called when the refund flow is canceled. */
  open fun canceledRefundFlow() {
  }

  /** Called when the refund flow is finished. */
  open fun finishedRefundFlow() {
  }

  /** Returns the [BillHistory] to use after [issueRefundsResponse] has been received. */
  abstract fun ingestRefundsResponse(
    billHistory: BillHistory,
    issueRefundsResponse: IssueRefundsResponse
  ): BillHistory
}
