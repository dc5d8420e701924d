// Stand-in for the relocated workflow library's rx1 Workflow (workflow 0.18/0.19 API; RxJava 1 form).
package shadow.com.squareup.workflow.rx1

import rx.Observable
import rx.Single
import shadow.com.squareup.workflow.legacy.WorkflowInput

/** A running legacy workflow seen through RxJava 1: its [state]s, events in, its [result]. */
interface Workflow<out S, in E, out O> : WorkflowInput<E> {
  val state: Observable<out S>
  val result: Single<out O>

  override fun sendEvent(event: E)

  /** Stops the workflow; its result never comes. */
  fun abandon()
}
