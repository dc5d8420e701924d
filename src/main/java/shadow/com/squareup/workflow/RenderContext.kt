package shadow.com.squareup.workflow

/**
 * Context that a [Workflow] uses while rendering, e.g. to run child workflows and workers or to
 * respond to user events.
 *
 * [StateT] is the state type of the [Workflow]. [OutputT] is the type of output the [Workflow]
 * can send.
 */
interface RenderContext<StateT, in OutputT : Any> {
  /**
   * Wraps an event handler function that turns an event into a [WorkflowAction].
   *
   * @param handler A function that returns the [WorkflowAction] to apply for an event.
   *
   * @return A new function that can be invoked with events.
   */
  fun <EventT : Any> onEvent(
    handler: (EventT) -> WorkflowAction<StateT, OutputT>
  ): (EventT) -> Unit

  /**
   * Runs [worker] and calls [handler] with each of its outputs, and once more when it finishes.
   *
   * @param key Uniquely identifies a particular use of this method on this [Workflow].
   * @param handler A function that returns the [WorkflowAction] to apply for an output or for
   * the worker having finished.
   */
  fun <T> onWorkerOutputOrFinished(
    worker: Worker<T>,
    key: String = "",
    handler: (Worker.OutputOrFinished<T>) -> WorkflowAction<StateT, OutputT>
  )

  /**
   * Renders [child] and returns its rendering.
   *
   * @param child The [Workflow] to render.
   * @param props Parameters to pass to [child] when it renders itself.
   * @param key Uniquely identifies a particular use of this method on this [Workflow].
   * @param handler A function that will be called when the child emits an output, to determine
   * which action should be applied to the parent.
   */
  fun <ChildInputT : Any, ChildOutputT : Any, ChildRenderingT> renderChild(
    child: Workflow<ChildInputT, ChildOutputT, ChildRenderingT>,
    props: ChildInputT,
    key: String = "",
    handler: (ChildOutputT) -> WorkflowAction<StateT, OutputT>
  ): ChildRenderingT
}
