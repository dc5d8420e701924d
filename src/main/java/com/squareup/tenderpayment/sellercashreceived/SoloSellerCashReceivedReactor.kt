/*
 * A one-step workflow that waits on the event channel for SellerCashReceivedContinue and then
 * finishes with Unit. No reaction enters a new state, so the state it starts with is the only one.
 */
package com.squareup.tenderpayment.sellercashreceived

import io.reactivex.Single
import javax.inject.Inject
import shadow.com.squareup.workflow.legacy.FinishWith
import shadow.com.squareup.workflow.legacy.Reaction
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacy.rx2.EventChannel
import shadow.com.squareup.workflow.legacy.rx2.Reactor

/** Shows the cash received until the seller continues; then it is done. */
class SoloSellerCashReceivedReactor @Inject constructor() :
    Reactor<SellerCashReceivedState, SellerCashReceivedContinue, Unit> {

  override fun onReact(
    state: SellerCashReceivedState,
    events: EventChannel<SellerCashReceivedContinue>,
    workflows: WorkflowPool
  ): Single<out Reaction<SellerCashReceivedState, Unit>> = events.select {
    // Unit carries no result; finishing is the whole signal.
    onEvent<SellerCashReceivedContinue> { FinishWith(Unit) }
  }
}
