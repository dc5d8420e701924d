// Stand-in for the relocated workflow library's launchWorkflowIn (workflow 0.18/0.19 API; no registry
// serves it).
@file:JvmName("LaunchWorkflow")

package shadow.com.squareup.workflow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.selects.select

/**
 * Runs [workflow] in a child scope of this one. It starts with the first value of [inputs] (and
 * [initialSnapshot], if not empty) and renders again after each new input, event, worker output
 * or child output. [beforeStart] gets the stream of renderings with snapshots and the stream of
 * outputs before the first render; what it returns is returned. Cancelling the scope stops the
 * workflow and its workers.
 */
fun <InputT, OutputT : Any, RenderingT, RunnerT> CoroutineScope.launchWorkflowIn(
  workflow: Workflow<InputT, OutputT, RenderingT>,
  inputs: Flow<InputT>,
  initialSnapshot: Snapshot? = null,
  beforeStart: CoroutineScope.(
    renderingsAndSnapshots: Flow<RenderingAndSnapshot<RenderingT>>,
    outputs: Flow<OutputT>
  ) -> RunnerT
): RunnerT {
  val renderingsAndSnapshots = ConflatedBroadcastChannel<RenderingAndSnapshot<RenderingT>>()
  val outputs = BroadcastChannel<OutputT>(OUTPUT_BUFFER)
  val workflowScope = this + Job(coroutineContext[Job])
  val result = workflowScope.beforeStart(renderingsAndSnapshots.asFlow(), outputs.asFlow())

  workflowScope.launch {
    val updates = Channel<() -> Unit>(Channel.UNLIMITED)
    val inputChannel = produce { inputs.collect { send(it) } }
    var pendingOutputs = mutableListOf<OutputT>()
    @Suppress("UNCHECKED_CAST")
    val root = WorkflowNode(
        workflow.asStatefulWorkflow() as StatefulWorkflow<InputT, Any?, OutputT, RenderingT>,
        inputChannel.receive(),
        initialSnapshot?.bytes,
        this,
        updates
    ) { output -> pendingOutputs.add(output) }
    var inputsOpen = true
    var changed = true
    try {
      while (true) {
        if (changed) {
          renderingsAndSnapshots.send(RenderingAndSnapshot(root.render(), root.snapshot()))
          val emitted = pendingOutputs
          pendingOutputs = mutableListOf()
          emitted.forEach { outputs.send(it) }
        }

        // The end of the inputs changes nothing; any other input or update renders again.
        changed = select {
          if (inputsOpen) {
            inputChannel.onReceiveOrNull { input ->
              if (input == null) inputsOpen = false else root.setInput(input)
              input != null
            }
          }
          updates.onReceive { update ->
            update()
            true
          }
        }
      }
    } finally {
      root.cancel()
      updates.close()
      renderingsAndSnapshots.close()
      outputs.close()
    }
  }
  return result
}

/** Outputs the collectors have not taken yet, before the runtime waits for them. */
private const val OUTPUT_BUFFER = 64
