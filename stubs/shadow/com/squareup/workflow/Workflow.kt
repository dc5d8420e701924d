// Stand-in for the relocated workflow library's Workflow (workflow 0.18/0.19 API; no registry serves it).
package shadow.com.squareup.workflow

/**
 * A composable, optionally stateful object that takes [InputT], renders [RenderingT] and can emit
 * [OutputT]. Every workflow runs as a [StatefulWorkflow].
 */
interface Workflow<in InputT, out OutputT : Any, out RenderingT> {
  fun asStatefulWorkflow(): StatefulWorkflow<InputT, *, OutputT, RenderingT>

  companion object
}

/** A [StatelessWorkflow] whose rendering is [render] called with the input. */
fun <InputT, OutputT : Any, RenderingT> Workflow.Companion.stateless(
  render: RenderContext<Nothing, OutputT>.(input: InputT) -> RenderingT
): Workflow<InputT, OutputT, RenderingT> =
  object : StatelessWorkflow<InputT, OutputT, RenderingT>() {
    override fun render(
      input: InputT,
      context: RenderContext<Nothing, OutputT>
    ): RenderingT = render.invoke(context, input)
  }
