/*
 * Runs the top-level point-of-sale workflow as a two-step reactor: in the starting state it waits
 * for a start event, asks the state factory to begin checkout and enters that state, then it waits
 * for the checkout sub workflow's result and finishes with a payment-finished result. Launch also
 * tracks the latest state, so that ending this workflow for any reason cancels whichever sub
 * workflow is current at that moment.
 */
package com.squareup.ui.main

import com.squareup.ui.main.PosMainState.InCheckoutWorkflow
import com.squareup.ui.main.PosMainState.Starting
import com.squareup.ui.main.PosMainWorkflowResult.PaymentFinished
import com.squareup.ui.main.PosMainWorkflowStartArg.StartCheckoutWorkflow
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import shadow.com.squareup.workflow.legacy.EnterState
import shadow.com.squareup.workflow.legacy.FinishWith
import shadow.com.squareup.workflow.legacy.Reaction
import shadow.com.squareup.workflow.legacy.Workflow
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacy.rx2.EventChannel
import shadow.com.squareup.workflow.legacy.rx2.Reactor
import shadow.com.squareup.workflow.legacy.rx2.result
import shadow.com.squareup.workflow.legacy.rx2.state

class PosMainReactor @Inject constructor(
  private val stateFactory: PosMainState.Factory
) : Reactor<PosMainState<*>, PosMainWorkflowStartArg, PosMainWorkflowResult> {

  override fun launch(
    initialState: PosMainState<*>,
    workflows: WorkflowPool
  ): Workflow<PosMainState<*>, PosMainWorkflowStartArg, PosMainWorkflowResult> {
    // Keeps the default launch and adds a subscription that records every emitted state, because
    // the completion handler needs the sub workflow that is current at completion time.
    return super.launch(initialState, workflows)
        .apply {
          // cancel the sub workflow when this workflow completes
          var latestState: PosMainState<*>? = null
          val stateSub = state.subscribe { latestState = it }

          // On completion, cancels the latest state's sub workflow with a CancellationException
          // carrying the cause, then disposes the recording subscription.
          invokeOnCompletion { cause ->
            latestState?.subWorkflow?.cancel(CancellationException(null, cause))
            stateSub.dispose()
          }
        }
  }

  override fun onReact(
    state: PosMainState<*>,
    events: EventChannel<PosMainWorkflowStartArg>,
    workflows: WorkflowPool
  ): Single<out Reaction<PosMainState<*>, PosMainWorkflowResult>> {
    val reaction: Single<out Reaction<PosMainState<*>, PosMainWorkflowResult>> = when (state) {
      is Starting -> {
        // While starting, StartCheckoutWorkflow is the only event handled, and it moves straight
        // into the checkout state built by the factory.
        events.select {
          onEvent<PosMainWorkflowStartArg> { event ->
            when (event) {
              is StartCheckoutWorkflow -> {
                val checkoutWorkflow = stateFactory.startCheckout(event.config)
                EnterState(checkoutWorkflow)
              }
            }
          }
        }
      }
      is InCheckoutWorkflow -> {
        // If the sub workflow's result completes empty, switchIfEmpty turns it into
        // Single.never(), so the reaction stays pending and never finishes with PaymentFinished.
        state.subWorkflow
            .result
            .switchIfEmpty(Single.never())
            .map { result ->
              FinishWith(PaymentFinished(result))
            }
      }
    }

    return reaction
  }

}
