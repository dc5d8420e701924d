package com.squareup.checkoutflow

import com.squareup.checkoutflow.CheckoutflowStarter.CheckoutflowConfig
import com.squareup.checkoutflow.CheckoutflowState.StateFactory
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Workflow
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacy.rx2.state
import shadow.com.squareup.workflow.legacy.rx2.switchMapState

/**
 * Main implementation of [CheckoutflowStarter].
 */
class RealCheckoutflowStarter @Inject constructor(
  private val checkoutflowReactor: CheckoutflowReactor,
  private val stateFactory: StateFactory
) : CheckoutflowStarter {

  override fun start(args: CheckoutflowConfig) =
    start(stateFactory.createTenderPayment(args))

  /**
   * An unknown state name in the snapshot throws IllegalArgumentException as well as IOException.
   */
  @Throws(IOException::class) override fun start(snapshot: Snapshot) =
    start(stateFactory.fromSnapshot(snapshot))

  /**
   * Launches [checkoutflowReactor] from the given [initialState] and returns a [Workflow] that
   * reflects the state of the current child workflow. When the reactor's workflow completes, the
   * last child workflow is cancelled.
   */
  private fun start(initialState: CheckoutflowState<*>) =
    checkoutflowReactor.launch(initialState, WorkflowPool())
        .apply {
          // Holds the reactor's latest state so its child workflow can be cancelled when the
          // reactor finishes; stays null if no state was emitted.
          var lastState: CheckoutflowState<*>? = null
          val disposable = state.subscribe { lastState = it }
          invokeOnCompletion { cause ->
            lastState?.workflow?.cancel(CancellationException(null, cause))
            // The state subscription is no longer needed once the reactor has completed.
            disposable.dispose()
          }
        }
        .switchMapState { it.workflow.state }
}
