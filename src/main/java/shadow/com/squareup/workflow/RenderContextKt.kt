package shadow.com.squareup.workflow

/**
 * Convenience overload for when the [props][renderChild] type is [Unit].
 */
fun <StateT, OutputT : Any, ChildOutputT : Any, ChildRenderingT> RenderContext<StateT, OutputT>.renderChild(
  child: Workflow<Unit, ChildOutputT, ChildRenderingT>,
  key: String = "",
  handler: (ChildOutputT) -> WorkflowAction<StateT, OutputT>
): ChildRenderingT = renderChild(child, Unit, key, handler)

/**
 * Convenience overload for when you don't want to handle [child] outputs.
 */
fun <InputT : Any, StateT, OutputT : Any, ChildRenderingT> RenderContext<StateT, OutputT>.renderChild(
  child: Workflow<InputT, *, ChildRenderingT>,
  props: InputT,
  key: String = ""
): ChildRenderingT = renderChild(child, props, key) { WorkflowAction.noAction() }

/**
 * Convenience overload for when you don't want to send [child] any props or handle its outputs.
 */
fun <StateT, OutputT : Any, ChildRenderingT> RenderContext<StateT, OutputT>.renderChild(
  child: Workflow<Unit, *, ChildRenderingT>,
  key: String = ""
): ChildRenderingT = renderChild(child, Unit, key) { WorkflowAction.noAction() }

/**
 * Convenience overload for when you only care about [Worker] output, and not whether it
 * finished.
 */
fun <StateT, OutputT : Any, T> RenderContext<StateT, OutputT>.onWorkerOutput(
  worker: Worker<T>,
  key: String = "",
  handler: (T) -> WorkflowAction<StateT, OutputT>
): Unit =
  onWorkerOutputOrFinished(worker, key) { outputOrFinished ->
    when (outputOrFinished) {
      is Worker.OutputOrFinished.Output -> handler(outputOrFinished.value)
      // The finished signal carries no value, so it maps to no action and the handler only sees
      // real outputs.
      Worker.OutputOrFinished.Finished -> WorkflowAction.noAction()
    }
  }

/**
 * Convenience overload for when you only want the worker to be like a side effect, i.e. its
 * output is not meaningful to the workflow.
 */
fun <StateT, OutputT : Any> RenderContext<StateT, OutputT>.runningWorker(
  worker: Worker<*>,
  key: String = ""
) {
  // The worker's output type is unknown here, so every output maps to no action and the worker
  // runs only for its side effects.
  onWorkerOutput(worker, key) {
    // Outputs are ignored.
    WorkflowAction.noAction()
  }
}
