/*
 * Turns a single PayOther event into the workflow's final result. OnRecord completes the tender
 * through TenderCompleter and finishes with Recorded. OnCancel finishes with Canceled and leaves
 * the transaction alone.
 */
package com.squareup.tenderpayment

import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.settings.server.AccountStatusSettings

import io.reactivex.Single

import javax.inject.Inject

import shadow.com.squareup.workflow.legacy.FinishWith
import shadow.com.squareup.workflow.legacy.Reaction
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacy.rx2.EventChannel
import shadow.com.squareup.workflow.legacy.rx2.Reactor

/** Uses [TenderCompleter] to record the given amount as an other tender. */
class PayOtherReactor @Inject constructor(
  val completer: TenderCompleter,
  val settings: AccountStatusSettings,
  val transaction: Transaction,
  val tenderInEdit: TenderInEdit
) : Reactor<PayOtherState, PayOtherEvent, PayOtherResult> {
  override fun onReact(
    state: PayOtherState,
    events: EventChannel<PayOtherEvent>,
    workflows: WorkflowPool
  ): Single<out Reaction<PayOtherState, PayOtherResult>> = events.select {
    onEvent<PayOtherEvent.OnRecord> { event ->
      if (transaction.hasSplitTenderBillPayment()) {
        if (tenderInEdit.isSmartCardTender) {
          tenderInEdit.clearSmartCardTender()
        }
      }

      // Throws if the state's tender is not the legacy other type, or if it matches no option in
      // the account's settings.
      val type = getOtherTenderType(settings, state.tender)
      val result = completer.payOtherTender(event.note, type, state.amount)
      FinishWith(PayOtherResult.Recorded(result))
    }

    onEvent<PayOtherEvent.OnCancel> {
      FinishWith(PayOtherResult.Canceled)
    }
  }
}
