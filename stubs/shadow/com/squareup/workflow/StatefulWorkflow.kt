// Stand-in for the relocated workflow library's StatefulWorkflow (workflow 0.18/0.19 API; no registry serves it).
package shadow.com.squareup.workflow

/**
 * A workflow with state: [initialState] makes it from the input (or a [Snapshot]), [render] turns
 * input and state into a rendering, and [WorkflowAction]s from the [RenderContext] move it to new
 * states and emit outputs. [snapshotState] saves the state.
 */
abstract class StatefulWorkflow<in InputT, StateT, out OutputT : Any, out RenderingT> :
    Workflow<InputT, OutputT, RenderingT> {

  abstract fun initialState(
    input: InputT,
    snapshot: Snapshot?
  ): StateT

  /** Called when the parent renders this workflow with an input unequal to the last one. */
  open fun onInputChanged(
    old: @UnsafeVariance InputT,
    new: @UnsafeVariance InputT,
    state: StateT
  ): StateT = state

  abstract fun render(
    input: InputT,
    state: StateT,
    context: RenderContext<StateT, @UnsafeVariance OutputT>
  ): RenderingT

  abstract fun snapshotState(state: StateT): Snapshot

  /** An action, named [name], that moves to [newState] and, if given, emits [emittingOutput]. */
  fun enterState(
    name: String,
    newState: StateT,
    emittingOutput: @UnsafeVariance OutputT? = null
  ): WorkflowAction<StateT, OutputT> = WorkflowAction.enterState(name, newState, emittingOutput)

  /** An action, named [name], that moves to the state [modify] makes of the current one. */
  fun modifyState(
    name: String,
    modify: (StateT) -> StateT
  ): WorkflowAction<StateT, OutputT> = WorkflowAction("modifyState($name)") { state -> modify(state) to null }

  /**
   * An action, named by [name], that moves to the state [modify] makes of the current one and, if
   * given, emits [emittingOutput].
   */
  fun modifyState(
    name: () -> String,
    emittingOutput: @UnsafeVariance OutputT? = null,
    modify: StateT.() -> StateT
  ): WorkflowAction<StateT, OutputT> =
    WorkflowAction("modifyState(${name()})") { state -> state.modify() to emittingOutput }

  final override fun asStatefulWorkflow(): StatefulWorkflow<InputT, StateT, OutputT, RenderingT> = this
}
