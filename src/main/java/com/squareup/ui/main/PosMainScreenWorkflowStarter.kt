/*
 * Starts the main workflow and turns its states into the screens to show, by following the screen
 * state of whichever sub workflow is current.
 */
package com.squareup.ui.main

import com.squareup.container.ContainerLayering
import com.squareup.container.PosWorkflowStarter
import com.squareup.ui.main.PosMainState.Starting
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.workflow.ScreenState
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.Workflow
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacy.rx2.state
import shadow.com.squareup.workflow.legacy.rx2.switchMapState

open class PosMainScreenWorkflowStarter @Inject constructor(
  private val reactor: PosMainReactor,
  private val stateFactory: PosMainState.Factory
) : PosWorkflowStarter<PosMainWorkflowStartArg, PosMainWorkflowResult> {

  override fun start(
    snapshot: Snapshot?
  ): Workflow<ScreenState<Map<ContainerLayering, Screen<*, *>>>, PosMainWorkflowStartArg, PosMainWorkflowResult> {
    // Starts from Starting when there is no snapshot or when restoring from the snapshot yields
    // null.
    val initialState = snapshot?.let(stateFactory::startFromSnapshot) ?: Starting
    // switchMapState drops the previous state's screen stream on each new state; while Starting,
    // no screens are emitted.
    return reactor.launch(initialState, WorkflowPool())
        .switchMapState { state: PosMainState<*> ->
          when (state) {
            is Starting -> Observable.never<ScreenState<Map<ContainerLayering, Screen<*, *>>>>()
            else -> state.subWorkflow.state
          }
        }
  }
}
