// Stand-in for the relocated workflow library's StatelessWorkflow (workflow 0.18/0.19 API; no registry serves it).
package shadow.com.squareup.workflow

/** A workflow whose rendering depends on its input only. Its actions can only emit outputs. */
abstract class StatelessWorkflow<in InputT, out OutputT : Any, out RenderingT> :
    Workflow<InputT, OutputT, RenderingT> {

  abstract fun render(
    input: InputT,
    context: RenderContext<Nothing, @UnsafeVariance OutputT>
  ): RenderingT

  private val statefulWorkflow = object : StatefulWorkflow<InputT, Unit, OutputT, RenderingT>() {
    override fun initialState(
      input: InputT,
      snapshot: Snapshot?
    ) = Unit

    @Suppress("UNCHECKED_CAST")
    override fun render(
      input: InputT,
      state: Unit,
      context: RenderContext<Unit, OutputT>
    ): RenderingT =
      // No value of Nothing exists, so no action from a stateless render can set a state: its
      // actions only emit outputs, which work on any state.
      this@StatelessWorkflow.render(input, context as RenderContext<Nothing, OutputT>)

    override fun snapshotState(state: Unit): Snapshot = Snapshot.EMPTY

    override fun toString() = "${this@StatelessWorkflow}.asStatefulWorkflow()"
  }

  final override fun asStatefulWorkflow(): StatefulWorkflow<InputT, *, OutputT, RenderingT> =
    statefulWorkflow
}
