/*
 * Starts the tender payment reactor, either from config arguments or from a saved snapshot. It
 * then adapts the resulting rx1 workflow so that its state is the screen state of the sub-workflow
 * the reactor is currently running. Both start overloads share stateToScreen, which switch-maps
 * each reactor state to its sub-workflow's state stream and converts the result to a core
 * workflow.
 */
package com.squareup.tenderpayment

import com.squareup.container.ContainerLayering
import java.io.IOException
import javax.inject.Inject
import shadow.com.squareup.workflow.ScreenState
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.Workflow
import shadow.com.squareup.workflow.rx1.switchMapState
import shadow.com.squareup.workflow.rx1.toCoreWorkflow

internal class RealTenderPaymentWorkflowStarter @Inject constructor(
  private val reactor: TenderPaymentReactor
) : TenderPaymentScreenWorkflowStarter {

  override fun start(
    args: TenderPaymentConfig
  ): Workflow<ScreenState<Map<out ContainerLayering, Screen<*, *>>>, *, TenderPaymentResult> {
    val workflow = reactor.startWorkflow(args)
    return stateToScreen(workflow)
  }

  /**
   * Declared so that Java callers see that restoring the reactor from a snapshot may throw
   * IOException.
   */
  @Throws(IOException::class)
  override fun start(
    snapshot: Snapshot
  ): Workflow<ScreenState<Map<out ContainerLayering, Screen<*, *>>>, *, TenderPaymentResult> {
    val workflow = reactor.startWorkflow(snapshot)
    return stateToScreen(workflow)
  }

  private fun stateToScreen(
    workflow: shadow.com.squareup.workflow.rx1.Workflow<out TenderPaymentState, *, out TenderPaymentResult>
  ): Workflow<ScreenState<Map<out ContainerLayering, Screen<*, *>>>, *, TenderPaymentResult> {
    // With switch-map behaviour, the previous sub-workflow's state stream is dropped each time the
    // reactor emits a new state, so only the current sub-workflow's screens are emitted.
    val tenderPaymentScreenWorkflow = workflow.switchMapState { reactorState ->
      reactorState.subWorkflow.state
    }

    return tenderPaymentScreenWorkflow.toCoreWorkflow()
  }
}
