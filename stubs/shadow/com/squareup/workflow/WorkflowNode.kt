// Stand-in for the relocated workflow library's runtime internals (workflow 0.18/0.19 API): one node
// of a running workflow tree.
package shadow.com.squareup.workflow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import shadow.okio.Buffer
import shadow.okio.ByteString

/**
 * Holds the state of one workflow, the workers it runs and its children. Every change happens on
 * the runtime loop: events, worker outputs and child outputs are queued on [updates] as functions
 * that the loop runs one at a time.
 */
internal class WorkflowNode<InputT, StateT, OutputT : Any, RenderingT>(
  private val workflow: StatefulWorkflow<InputT, StateT, OutputT, RenderingT>,
  initialInput: InputT,
  snapshot: ByteString?,
  private val scope: CoroutineScope,
  private val updates: SendChannel<() -> Unit>,
  private val emitOutput: (OutputT) -> Unit
) {
  private var input: InputT = initialInput
  private var state: StateT
  private var workers = mutableListOf<WorkerSession<*>>()
  private var children = mutableListOf<ChildSession<*, *, *>>()

  /** Child snapshots not yet handed to a child, by child id. */
  private val restoredChildSnapshots = mutableMapOf<String, ByteString>()

  init {
    var own: Snapshot? = null
    if (snapshot != null && snapshot.size > 0) {
      val source = Buffer().write(snapshot)
      own = Snapshot.of(source.readByteStringWithLength())
      repeat(source.readInt()) {
        restoredChildSnapshots[source.readUtf8WithLength()] = source.readByteStringWithLength()
      }
    }
    state = workflow.initialState(initialInput, own)
  }

  fun setInput(newInput: InputT) {
    if (newInput != input) {
      state = workflow.onInputChanged(input, newInput, state)
      input = newInput
    }
  }

  fun applyAction(action: WorkflowAction<StateT, OutputT>) {
    val (newState, output) = action.applyTo(state)
    state = newState
    if (output != null) emitOutput(output)
  }

  fun render(): RenderingT {
    val context = RealRenderContext()
    val rendering = workflow.render(input, state, context)
    context.frozen = true

    // Workers and children that this pass did not ask for stop.
    (workers - context.usedWorkers).forEach { it.job.cancel() }
    workers = context.usedWorkers
    (children - context.usedChildren).forEach { it.node.cancel() }
    children = context.usedChildren
    return rendering
  }

  /**
   * This node's state snapshot, then each child's, by child id. A node restored from it hands each
   * child its own part.
   */
  fun snapshot(): Snapshot = Snapshot.write { sink ->
    sink.writeByteStringWithLength(workflow.snapshotState(state).bytes)
    sink.writeInt(children.size)
    children.forEach {
      sink.writeUtf8WithLength(it.id)
      sink.writeByteStringWithLength(it.node.snapshot().bytes)
    }
  }

  fun cancel() {
    workers.forEach { it.job.cancel() }
    workers.clear()
    children.forEach { it.node.cancel() }
    children.clear()
  }

  private inner class WorkerSession<T>(
    val worker: Worker<T>,
    val key: String,
    var handler: (Worker.OutputOrFinished<T>) -> WorkflowAction<StateT, OutputT>
  ) {
    val job: Job = scope.launch {
      worker.run().collect { value ->
        updates.send { applyAction(handler(Worker.OutputOrFinished.Output(value))) }
      }
      updates.send { applyAction(handler(Worker.OutputOrFinished.Finished)) }
    }
  }

  private inner class ChildSession<ChildInputT, ChildOutputT : Any, ChildRenderingT>(
    val workflow: Workflow<*, *, *>,
    val key: String,
    val node: WorkflowNode<ChildInputT, *, ChildOutputT, ChildRenderingT>
  ) {
    lateinit var handler: (ChildOutputT) -> WorkflowAction<StateT, OutputT>
    val id: String get() = "${workflow::class.java.name}/$key"
  }

  private inner class RealRenderContext : RenderContext<StateT, OutputT> {
    var frozen = false
    val usedWorkers = mutableListOf<WorkerSession<*>>()
    val usedChildren = mutableListOf<ChildSession<*, *, *>>()

    override fun <EventT : Any> onEvent(
      handler: (EventT) -> WorkflowAction<StateT, OutputT>
    ): (EventT) -> Unit = { event ->
      check(updates.offer { applyAction(handler(event)) }) { "Workflow is no longer running." }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> onWorkerOutputOrFinished(
      worker: Worker<T>,
      key: String,
      handler: (Worker.OutputOrFinished<T>) -> WorkflowAction<StateT, OutputT>
    ) {
      check(!frozen) { "RenderContext used after render returned." }
      require(usedWorkers.none { it.key == key && it.worker.doesSameWorkAs(worker) }) {
        "$worker is already running under key \"$key\"."
      }
      val running = workers.firstOrNull { it.key == key && it.worker.doesSameWorkAs(worker) }
          as WorkerSession<T>?
      val session = running?.also { it.handler = handler } ?: WorkerSession(worker, key, handler)
      usedWorkers += session
    }

    @Suppress("UNCHECKED_CAST")
    override fun <ChildInputT : Any, ChildOutputT : Any, ChildRenderingT> renderChild(
      child: Workflow<ChildInputT, ChildOutputT, ChildRenderingT>,
      props: ChildInputT,
      key: String,
      handler: (ChildOutputT) -> WorkflowAction<StateT, OutputT>
    ): ChildRenderingT {
      check(!frozen) { "RenderContext used after render returned." }
      val sameChild = { session: ChildSession<*, *, *> ->
        session.workflow::class == child::class && session.key == key
      }
      require(usedChildren.none(sameChild)) { "$child is already rendered under key \"$key\"." }
      var session = children.firstOrNull(sameChild)
          as ChildSession<ChildInputT, ChildOutputT, ChildRenderingT>?
      if (session != null) {
        session.node.setInput(props)
      } else {
        val id = "${child::class.java.name}/$key"
        lateinit var created: ChildSession<ChildInputT, ChildOutputT, ChildRenderingT>
        val node = WorkflowNode(
            child.asStatefulWorkflow() as StatefulWorkflow<ChildInputT, Any?, ChildOutputT, ChildRenderingT>,
            props, restoredChildSnapshots.remove(id), scope, updates
        ) { output -> applyAction(created.handler(output)) }
        created = ChildSession(child, key, node)
        session = created
      }
      session.handler = handler
      usedChildren += session
      return session.node.render()
    }
  }
}
