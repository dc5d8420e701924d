// Stand-in for the relocated workflow library's legacy WorkflowInput (workflow 0.18/0.19 API).
package shadow.com.squareup.workflow.legacy

/** Where a screen sends its events. */
fun interface WorkflowInput<in E> {
  fun sendEvent(event: E)

  companion object {
    /** An input that drops every event. */
    @JvmStatic
    fun <E> disabled(): WorkflowInput<E> = WorkflowInput { }
  }
}

/** An input of [E2] events that hands each one on to this input as [transform] makes it. */
fun <E1, E2> WorkflowInput<E1>.adaptEvents(transform: (E2) -> E1): WorkflowInput<E2> =
  WorkflowInput { event -> sendEvent(transform(event)) }
