// Stand-in for the relocated workflow library's WorkflowAction (workflow 0.18/0.19 API; no registry serves it).
package shadow.com.squareup.workflow

/**
 * What a workflow does in answer to an event, a worker output or a child output: it takes the
 * current state and gives the next state and, optionally, an output for the parent.
 */
class WorkflowAction<StateT, out OutputT : Any>(
  val name: String = "",
  private val update: (StateT) -> Pair<StateT, OutputT?>
) {
  fun applyTo(state: StateT): Pair<StateT, OutputT?> = update(state)

  override fun toString(): String = "WorkflowAction($name)"

  companion object {
    /** Keeps the state and emits nothing. */
    fun <StateT, OutputT : Any> noAction(): WorkflowAction<StateT, OutputT> =
      WorkflowAction("noAction") { state -> state to null }

    /** Moves to [newState] and, if given, emits [emittingOutput]. */
    fun <StateT, OutputT : Any> enterState(
      newState: StateT,
      emittingOutput: OutputT? = null
    ): WorkflowAction<StateT, OutputT> = enterState("", newState, emittingOutput)

    fun <StateT, OutputT : Any> enterState(
      name: String,
      newState: StateT,
      emittingOutput: OutputT? = null
    ): WorkflowAction<StateT, OutputT> =
      WorkflowAction("enterState($name, $newState, $emittingOutput)") { newState to emittingOutput }

    /** Keeps the state and emits [output]. */
    fun <StateT, OutputT : Any> emitOutput(output: OutputT): WorkflowAction<StateT, OutputT> =
      emitOutput("", output)

    fun <StateT, OutputT : Any> emitOutput(
      name: String,
      output: OutputT
    ): WorkflowAction<StateT, OutputT> =
      WorkflowAction("emitOutput($name, $output)") { state -> state to output }
  }
}
