/*
 * Both public start overloads build an initial BuyerCheckoutState, from settings or from snapshot
 * bytes, and hand it to one private start that launches it and maps its states to ScreenStates.
 * Each ScreenState pairs the rendered screen with state.toSnapshot(), so the snapshot overload can
 * later resume from what was emitted.
 */
package com.squareup.buyercheckout

import com.squareup.buyercheckout.BuyerCheckoutState.StartTipping
import com.squareup.buyercheckout.BuyerCheckoutState.Starting
import com.squareup.buyercheckout.BuyerCheckoutState.Stopping
import com.squareup.tenderpayment.TenderPaymentResult
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.workflow.ScreenState
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacy.rx2.switchMapState
import shadow.com.squareup.workflow.rx1.Workflow
import shadow.com.squareup.workflow.rx1.toRx1Workflow

/**
 * Launches buyer checkout in a pool of its own and renders each of its states. The transient
 * states (Starting, StartTipping, Stopping) have no screen and are filtered out here, as the
 * renderer expects.
 */
class RealBuyerCheckoutScreenWorkflowStarter @Inject constructor(
  private val launcher: BuyerCheckoutLauncher,
  private val renderer: BuyerCheckoutRenderer
) : BuyerCheckoutScreenWorkflowStarter {

  override fun start(
    settings: BuyerCheckoutSettings
  ): Workflow<ScreenState<Screen<*, *>>, *, TenderPaymentResult> =
    start(BuyerCheckoutState.startingState(settings))

  override fun start(snapshot: Snapshot): Workflow<ScreenState<Screen<*, *>>, *, TenderPaymentResult> =
    start(BuyerCheckoutState.fromSnapshot(snapshot.bytes))

  private fun start(
    initialState: BuyerCheckoutState
  ): Workflow<ScreenState<Screen<*, *>>, *, TenderPaymentResult> {
    // A new pool per call, given to both launch and render, so each started checkout has its own.
    val pool = WorkflowPool()
    val workflow = launcher.launch(initialState, pool)
    // switchMapState drops the transient states by emitting nothing for them, so subscribers see
    // only states with a screen; toRx1Workflow then adapts the result to the rx1 Workflow type
    // this returns.
    return workflow
        .switchMapState { state ->
          when (state) {
            is Starting, is StartTipping, is Stopping -> Observable.empty()
            else -> Observable.just(
                ScreenState(renderer.render(state, workflow, pool), state.toSnapshot())
            )
          }
        }
        .toRx1Workflow()
  }
}
