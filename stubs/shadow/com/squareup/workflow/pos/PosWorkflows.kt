// Stand-in for the relocated workflow library's pos.asV2Workflow, which runs a PosWorkflowStarter's
// legacy workflow as a V2 one (workflow 0.18/0.19 API; no registry serves it).
@file:JvmName("PosWorkflows")

package shadow.com.squareup.workflow.pos

import com.squareup.container.ContainerLayering
import com.squareup.container.PosWorkflowStarter
import shadow.com.squareup.workflow.LifecycleWorker
import shadow.com.squareup.workflow.RenderContext
import shadow.com.squareup.workflow.ScreenState
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.StatefulWorkflow
import shadow.com.squareup.workflow.Workflow
import shadow.com.squareup.workflow.WorkflowAction.Companion.emitOutput
import shadow.com.squareup.workflow.WorkflowAction.Companion.enterState
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput
import shadow.com.squareup.workflow.legacyintegration.LegacyWorkflowAdapter.ResultWorker
import shadow.com.squareup.workflow.legacyintegration.LegacyWorkflowAdapter.StatesWorker
import shadow.com.squareup.workflow.onWorkerOutput
import shadow.com.squareup.workflow.runningWorker
import shadow.com.squareup.workflow.legacy.Workflow as LegacyWorkflow

/** The screens, by layer, that a [PosWorkflowStarter]'s workflow shows in one of its states. */
typealias PosScreenState = ScreenState<Map<out ContainerLayering, Screen<*, *>>>

/**
 * A V2 workflow that starts this starter's legacy workflow (from the snapshot it is restored with,
 * if not empty), renders its latest screens and the input that takes its events, and emits its
 * result.
 */
fun <E : Any, O : Any> PosWorkflowStarter<E, O>.asV2Workflow(): Workflow<Unit, O, PosV2Rendering<E>> =
  PosWorkflowAdapter(this)

/**
 * What a legacy POS workflow run as a V2 one renders: the [input] its events go to, its latest
 * [rendering] (null until its first state) and the [snapshot] of that state.
 */
class PosV2Rendering<in E>(
  val input: WorkflowInput<E>,
  val rendering: PosScreenState?,
  val snapshot: Snapshot
) {
  /** True while the legacy workflow has saved nothing it could be restored from. */
  fun isSnapshotEmpty(): Boolean = snapshot.bytes.size == 0
}

internal class PosWorkflowAdapter<E : Any, O : Any>(
  private val starter: PosWorkflowStarter<E, O>
) : StatefulWorkflow<Unit, PosWorkflowAdapter.State<E, O>, O, PosV2Rendering<E>>() {

  class State<E : Any, O : Any>(
    val workflow: LegacyWorkflow<PosScreenState, E, O>,
    val lastState: PosScreenState? = null
  ) {
    fun withState(state: PosScreenState) = State(workflow, state)

    /** Abandons the legacy workflow when the V2 tree stops rendering it. */
    val cancellation = object : LifecycleWorker() {
      override fun onCancelled() {
        workflow.cancel()
      }
    }
    val states = StatesWorker(workflow)
    val result = ResultWorker(workflow)
  }

  override fun initialState(
    input: Unit,
    snapshot: Snapshot?
  ): State<E, O> =
    State(starter.start(snapshot?.takeIf { it.bytes.size != 0 }))

  override fun render(
    input: Unit,
    state: State<E, O>,
    context: RenderContext<State<E, O>, O>
  ): PosV2Rendering<E> {
    context.runningWorker(state.cancellation)
    context.onWorkerOutput(state.states) { newState -> enterState(state.withState(newState)) }
    context.onWorkerOutput(state.result) { result -> emitOutput(result) }
    return PosV2Rendering(state.workflow, state.lastState, snapshotState(state))
  }

  override fun snapshotState(state: State<E, O>): Snapshot =
    state.lastState?.snapshot ?: Snapshot.EMPTY
}
