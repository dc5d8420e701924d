// Stand-in for the relocated workflow library's legacyintegration functions (createLegacyLauncher,
// makeLegacyWorkflowInput, asV2Workflow) and LegacyWorkflowAdapter (workflow 0.18/0.19 API).
@file:JvmName("LegacyIntegration")

package shadow.com.squareup.workflow.legacyintegration

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import shadow.com.squareup.workflow.LifecycleWorker
import shadow.com.squareup.workflow.RenderContext
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.StatefulWorkflow
import shadow.com.squareup.workflow.Worker
import shadow.com.squareup.workflow.Workflow
import shadow.com.squareup.workflow.WorkflowAction.Companion.emitOutput
import shadow.com.squareup.workflow.WorkflowAction.Companion.enterState
import shadow.com.squareup.workflow.WorkflowAction
import shadow.com.squareup.workflow.legacy.Renderer
import shadow.com.squareup.workflow.legacy.WorkflowInput
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacy.Workflow as LegacyWorkflow
import shadow.com.squareup.workflow.onWorkerOutput
import shadow.com.squareup.workflow.runningWorker

/** A legacy launcher that runs [workflow] in a coroutine on [context]. */
fun <InputT, OutputT : Any, RenderingT> createLegacyLauncher(
  workflow: Workflow<InputT, OutputT, RenderingT>,
  context: CoroutineContext
): WorkflowPool.Launcher<LegacyState<InputT, RenderingT>, InputT, OutputT> =
  RealLegacyLauncher(workflow, context)

/** A legacy input whose events go through [handler] as actions of this render. */
fun <StateT, OutputT : Any, EventT : Any> RenderContext<StateT, OutputT>.makeLegacyWorkflowInput(
  handler: (EventT) -> WorkflowAction<StateT, OutputT>
): WorkflowInput<EventT> {
  val sink = onEvent(handler)
  return WorkflowInput { event -> sink(event) }
}

/**
 * A V2 workflow that runs the legacy workflow of [launcher] from its input state (or from
 * [startState] of a non-empty snapshot), renders each of its states with [renderer] and emits its
 * result.
 */
fun <S : Any, E : Any, O : Any, R : Any> asV2Workflow(
  launcher: WorkflowPool.Launcher<S, E, O>,
  renderer: Renderer<S, E, R>,
  snapshot: (S) -> Snapshot,
  startState: (Snapshot) -> S
): Workflow<S, O, LegacyState<S, R>> = LegacyWorkflowAdapter(launcher, renderer, snapshot, startState)

class LegacyWorkflowAdapter<S : Any, E : Any, O : Any, R : Any>(
  private val launcher: WorkflowPool.Launcher<S, E, O>,
  private val renderer: Renderer<S, E, R>,
  private val snapshot: (S) -> Snapshot,
  private val startState: (Snapshot) -> S
) : StatefulWorkflow<S, LegacyWorkflowAdapter.AdapterState<S, E, O>, O, LegacyState<S, R>>() {

  /** What a legacy workflow run as a V2 one renders. */
  data class LegacyRendering(
    val screen: Any?,
    val runningWorkflow: WorkflowInput<*>,
    val allowRestoration: Boolean
  )

  class AdapterState<S : Any, E : Any, O : Any>(
    val pool: WorkflowPool,
    val workflow: LegacyWorkflow<S, E, O>,
    val lastState: S? = null
  ) {
    fun withState(state: S) = AdapterState(pool, workflow, state)

    /** Abandons the legacy workflow when the V2 tree stops rendering it. */
    val cancellation = object : LifecycleWorker() {
      override fun onCancelled() {
        workflow.cancel()
      }
    }
    val states = StatesWorker(workflow)
    val result = ResultWorker(workflow)
  }

  class StatesWorker<S : Any>(private val workflow: LegacyWorkflow<S, *, *>) : Worker<S> {
    override fun run(): Flow<S> = flow {
      val states = workflow.openSubscriptionToState()
      try {
        for (state in states) emit(state)
      } finally {
        states.cancel()
      }
    }

    override fun doesSameWorkAs(otherWorker: Worker<*>) =
      otherWorker is StatesWorker<*> && otherWorker.workflow === workflow
  }

  class ResultWorker<O : Any>(private val workflow: LegacyWorkflow<*, *, O>) : Worker<O> {
    override fun run(): Flow<O> = flow { emit(workflow.await()) }

    override fun doesSameWorkAs(otherWorker: Worker<*>) =
      otherWorker is ResultWorker<*> && otherWorker.workflow === workflow
  }

  override fun initialState(
    input: S,
    snapshot: Snapshot?
  ): AdapterState<S, E, O> {
    val start = if (snapshot != null && snapshot.bytes.size != 0) startState(snapshot) else input
    val pool = WorkflowPool()
    return AdapterState(pool, launcher.launch(start, pool))
  }

  override fun render(
    input: S,
    state: AdapterState<S, E, O>,
    context: RenderContext<AdapterState<S, E, O>, O>
  ): LegacyState<S, R> {
    context.runningWorker(state.cancellation)
    context.onWorkerOutput(state.states) { newState -> enterState(state.withState(newState)) }
    context.onWorkerOutput(state.result) { result -> emitOutput(result) }
    val last = state.lastState
    return LegacyState(
        input,
        last?.let { renderer.render(it, state.workflow, state.pool) },
        last?.let(snapshot)
    )
  }

  override fun snapshotState(state: AdapterState<S, E, O>): Snapshot =
    state.lastState?.let(snapshot) ?: Snapshot.EMPTY
}
