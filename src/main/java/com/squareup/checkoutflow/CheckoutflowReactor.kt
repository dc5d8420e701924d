/*
 * Decides how checkout ends: the only state, TenderPayment, races its child workflow's result
 * against navigation to a screen that is not allowed in the checkoutflow. Whichever happens first
 * finishes the flow with a CheckoutResult.
 */
package com.squareup.checkoutflow

import com.squareup.checkoutflow.CheckoutResult.CheckoutCompleted
import com.squareup.checkoutflow.CheckoutResult.CheckoutEndedUnexpectedly
import com.squareup.checkoutflow.CheckoutflowState.TenderPayment
import com.squareup.tenderpayment.TenderPaymentResultHandler
import com.squareup.ui.main.PosContainer
import com.squareup.ui.main.nextScreen
import io.reactivex.Single
import javax.inject.Inject
import shadow.com.squareup.workflow.legacy.FinishWith
import shadow.com.squareup.workflow.legacy.Reaction
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacy.rx2.EventChannel
import shadow.com.squareup.workflow.legacy.rx2.Reactor
import shadow.com.squareup.workflow.legacy.rx2.result

class CheckoutflowReactor @Inject constructor(
  private val tenderPaymentResultHandler: TenderPaymentResultHandler,
  private val container: PosContainer
) : Reactor<CheckoutflowState<*>, Nothing, CheckoutResult> {

  override fun onReact(
    state: CheckoutflowState<*>,
    events: EventChannel<Nothing>,
    workflows: WorkflowPool
  ): Single<out Reaction<CheckoutflowState<*>, CheckoutResult>> {
    return when (state) {
      is TenderPayment -> {
        // This is used when the child workflow's result completes empty, meaning it was abandoned
        // without producing a value.
        val childAbandonedResult = FinishWith(CheckoutEndedUnexpectedly)
        val childResult = state.workflow.result
            .map<FinishWith<CheckoutResult>> { result ->
              tenderPaymentResultHandler.handlePaymentResult(result)
              // The handler runs only when a real result arrives, and that result always maps to
              // CheckoutCompleted.
              FinishWith(CheckoutCompleted)
            }
            .toSingle(childAbandonedResult)
        // The first screen emitted is skipped because it is the current one. The first later
        // screen rejected by allowedInCheckoutflow ends checkout.
        val unexpectedNavigation =
          container.nextScreen()
              .skip(1) // Skip the current screen.
              .filter { !allowedInCheckoutflow(it) }
              .take(1)
              .singleOrError()
              .map { FinishWith(CheckoutEndedUnexpectedly) as Reaction<CheckoutflowState<*>, CheckoutResult> }
        // ambArray keeps whichever Single emits first and disposes the other one.
        Single.ambArray(childResult, unexpectedNavigation)
      }
    }
  }
}
