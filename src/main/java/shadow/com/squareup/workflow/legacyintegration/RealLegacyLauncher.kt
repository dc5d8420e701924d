/*
 * Runs a newer-style Workflow so it can be used as a legacy workflow through the pool's launcher
 * interface. Inputs go through an unbounded channel that the workflow reads as a flow. Each
 * rendering and snapshot pair becomes a LegacyState. The returned object's result is the
 * workflow's first output, and its state subscriptions replay those LegacyStates.
 */
package shadow.com.squareup.workflow.legacyintegration

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import shadow.com.squareup.workflow.Workflow
import shadow.com.squareup.workflow.launchWorkflowIn
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacy.Workflow as LegacyWorkflow

/**
 * Implementation of [WorkflowPool.Launcher] that launches [workflow] in a coroutine.
 */
internal class RealLegacyLauncher<InputT, OutputT : Any, RenderingT>(
  private val workflow: Workflow<InputT, OutputT, RenderingT>,
  private val context: CoroutineContext
) : WorkflowPool.Launcher<LegacyState<InputT, RenderingT>, InputT, OutputT> {

  override fun launch(
    initialState: LegacyState<InputT, RenderingT>,
    workflows: WorkflowPool
  ): LegacyWorkflow<LegacyState<InputT, RenderingT>, InputT, OutputT> {
    val input = initialState.input
    // Capacity Int.MAX_VALUE makes the channel unlimited, so offer here and in sendEvent queues
    // the event instead of refusing it for lack of buffer space.
    val inputsChannel = Channel<InputT>(Int.MAX_VALUE)
    val inputs = flow {
      for (event in inputsChannel) emit(event)
    }
    // The initial input is queued before the workflow is launched, so it is the first value the
    // inputs flow emits.
    inputsChannel.offer(input)

    val scope = CoroutineScope(context)

    return scope.launchWorkflowIn(
        workflow,
        inputs,
        initialState.snapshot
    ) { renderingsAndSnapshots, outputs ->
      val states = renderingsAndSnapshots.map { renderingAndSnapshot ->
        LegacyState<InputT, RenderingT>(
            input, renderingAndSnapshot.rendering, renderingAndSnapshot.snapshot
        )
      }
      // UNDISPATCHED runs outputs.first() in the calling thread up to its first suspension, so it
      // is already waiting for an output when this block returns.
      val nextAction = async(start = CoroutineStart.UNDISPATCHED) { outputs.first() }

      nextAction.invokeOnCompletion { cause ->
        // If the nextAction has completed _normally_, meaning it will result in an "Exit"
        // transition, we need to make sure we cancel any other running child workflows.
        if (cause == null) {
          coroutineContext.cancelChildren()
        }
      }

      // The Deferred members (await, cancel, completion) all delegate to nextAction. Each call to
      // openSubscriptionToState starts a new producer in scope that collects states independently.
      object : LegacyWorkflow<LegacyState<InputT, RenderingT>, InputT, OutputT>,
          Deferred<OutputT> by nextAction {
        override fun openSubscriptionToState(): ReceiveChannel<LegacyState<InputT, RenderingT>> =
          scope.produce { states.collect { send(it) } }

        override fun sendEvent(event: InputT) {
          inputsChannel.offer(event)
        }
      }
    }
  }
}
