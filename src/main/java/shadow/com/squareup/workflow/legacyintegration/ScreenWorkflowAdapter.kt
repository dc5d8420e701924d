/*
 * Wraps an Rx-based legacy screen workflow as a StatefulWorkflow. initialState chooses between
 * restoring from a snapshot and starting fresh. The state object builds three workers around the
 * running RxWorkflow. render runs those workers: each emitted ScreenState becomes the new state,
 * and the RxWorkflow's result is emitted as this workflow's output. The rendering exposes the
 * latest screen and the running workflow, and the snapshot is taken from the most recent
 * ScreenState.
 */
package shadow.com.squareup.workflow.legacyintegration

import com.squareup.util.toV2Observable
import com.squareup.util.toV2Single
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.flow.asFlow
import shadow.com.squareup.workflow.LifecycleWorker
import shadow.com.squareup.workflow.RenderContext
import shadow.com.squareup.workflow.ScreenState
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.StatefulWorkflow
import shadow.com.squareup.workflow.Worker
import shadow.com.squareup.workflow.WorkflowAction.Companion.emitOutput
import shadow.com.squareup.workflow.WorkflowAction.Companion.enterState
import shadow.com.squareup.workflow.asWorker
import shadow.com.squareup.workflow.legacy.WorkflowInput
import shadow.com.squareup.workflow.legacyintegration.LegacyWorkflowAdapter.LegacyRendering
import shadow.com.squareup.workflow.onWorkerOutput
import shadow.com.squareup.workflow.rx1.Workflow as RxWorkflow
import shadow.com.squareup.workflow.runningWorker

internal class ScreenWorkflowAdapter<InputT, OutputT : Any, RenderingT>(
  start: (InputT) -> RxWorkflow<out ScreenState<out RenderingT>, *, out OutputT>,
  restore: (Snapshot) -> RxWorkflow<out ScreenState<out RenderingT>, *, out OutputT>
) : StatefulWorkflow<InputT, ScreenWorkflowAdapter.ScreenWorkflowAdapterState<OutputT, RenderingT>, OutputT, LegacyRendering>() {

  /**
   * Unchecked casts drop the out projections, so the functions can be stored with the exact types
   * ScreenWorkflowAdapterState requires.
   */
  private val start = start as (InputT) -> RxWorkflow<ScreenState<RenderingT>, *, OutputT>
  private val restore = restore as (Snapshot) -> RxWorkflow<ScreenState<RenderingT>, *, OutputT>

  override fun initialState(
    input: InputT,
    snapshot: Snapshot?
  ): ScreenWorkflowAdapterState<OutputT, RenderingT> {
    // A snapshot with zero bytes is handled like a missing one, so start is used for both.
    val workflow = if (snapshot != null && snapshot.bytes().size != 0) {
      restore(snapshot) ?: start(input)
    } else {
      start(input)
    }
    return ScreenWorkflowAdapterState(workflow)
  }

  /**
   * If no ScreenState has been emitted yet, or its snapshot is null, Snapshot.EMPTY is saved
   * instead.
   */
  override fun snapshotState(state: ScreenWorkflowAdapterState<OutputT, RenderingT>): Snapshot =
    state.lastLegacyState?.snapshot ?: Snapshot.EMPTY

  override fun render(
    input: InputT,
    state: ScreenWorkflowAdapterState<OutputT, RenderingT>,
    context: RenderContext<ScreenWorkflowAdapterState<OutputT, RenderingT>, OutputT>
  ): LegacyRendering {
    // Schedule cancellation of the RxWorkflow if the workflow tree abandons this workflow.
    context.runningWorker(state.cancellationWorker)

    // Emit any new states, if the wrapped RxWorkflow has emitted any new ones since the last
    // render pass.
    context.onWorkerOutput(state.childStateWorker) { newState ->
      enterState(state.copy(lastLegacyState = newState))
    }

    // Emit the result any time it's stored by the result worker.
    context.onWorkerOutput(state.resultWorker) { result ->
      emitOutput(result)
    }

    // The allowRestoration property should be true if the wrapped workflow has not yet emitted
    // any legacy state to be persisted.
    val allowRestoration = state.lastLegacyState?.snapshot == null ||
        state.lastLegacyState.snapshot === Snapshot.EMPTY

    // The unchecked cast exposes the running RxWorkflow as a WorkflowInput<InputT> in the
    // rendering.
    return LegacyRendering(
        screen = state.lastLegacyState?.screen,
        runningWorkflow = state.runningWorkflow as WorkflowInput<InputT>,
        allowRestoration = allowRestoration
    )
  }

  /**
   * Because this is a data class, each copy made in render runs the property initializers below
   * again. That builds new worker objects around the same runningWorkflow.
   */
  data class ScreenWorkflowAdapterState<OutputT : Any, RenderingT>(
    val runningWorkflow: RxWorkflow<ScreenState<RenderingT>, *, OutputT>,
    /**
     * The most recent [ScreenState] emitted from [runningWorkflow], if any.
     */
    val lastLegacyState: ScreenState<RenderingT>? = null
  ) {
    val cancellationWorker = object : LifecycleWorker() {
      override fun onCancelled() {
        runningWorkflow.abandon()
      }
    }
    /**
     * BUFFER queues states that the RxWorkflow emits faster than they are consumed, so none are
     * dropped during the conversion to a Flow.
     */
    val childStateWorker: Worker<ScreenState<RenderingT>> =
      runningWorkflow.state.toV2Observable()
          .toFlowable(BackpressureStrategy.BUFFER)
          .asFlow()
          .asWorker()
    val resultWorker = ResultWorker(runningWorkflow.result.toV2Single())

    inner class ResultWorker(
      val result: Single<out OutputT>
    ) : Worker<OutputT> {
      // The Single becomes a flow of at most one value. An error from the Single ends the flow
      // with that error.
      override fun run(): Flow<OutputT> {
        return result.toFlowable()
            .asFlow()
      }

      // Every ResultWorker reports doing the same work as any other ResultWorker, whatever Single
      // it wraps.
      override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean = otherWorker is ScreenWorkflowAdapterState<*, *>.ResultWorker
    }

  }
}
