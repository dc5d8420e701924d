// Stand-in for the relocated workflow library's legacy Workflow (workflow 0.18/0.19 API).
package shadow.com.squareup.workflow.legacy

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce

/**
 * A running legacy workflow: a stream of states [S], an input of events [E], and, as a
 * [Deferred], its result [O]. Cancelling it abandons it.
 */
interface Workflow<out S, in E, out O> : Deferred<O>, WorkflowInput<E> {
  /** A channel of the current state and then each new one, until the workflow ends. */
  fun openSubscriptionToState(): ReceiveChannel<S>
}

/** This workflow with each state passed through [transform]. */
fun <S1, S2, E, O> Workflow<S1, E, O>.mapState(
  transform: suspend (S1) -> S2
): Workflow<S2, E, O> = object : Workflow<S2, E, O>,
    Deferred<O> by this,
    WorkflowInput<E> by this {
  override fun openSubscriptionToState(): ReceiveChannel<S2> =
    GlobalScope.produce(Dispatchers.Unconfined) {
      val source = this@mapState.openSubscriptionToState()
      try {
        for (state in source) send(transform(state))
      } finally {
        source.cancel()
      }
    }
}

/** This workflow with its result passed through [transform]. Cancelling it cancels this one. */
fun <S, E, O1, O2> Workflow<S, E, O1>.mapResult(
  transform: suspend (O1) -> O2
): Workflow<S, E, O2> {
  val source = this
  val result = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
    transform(source.await())
  }
  result.invokeOnCompletion { cause -> if (cause != null) source.cancel() }
  return object : Workflow<S, E, O2>,
      Deferred<O2> by result,
      WorkflowInput<E> by source {
    override fun openSubscriptionToState(): ReceiveChannel<S> = source.openSubscriptionToState()
  }
}
