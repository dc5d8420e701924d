// Stand-in for the relocated workflow library's legacy.rx2 EventChannel and its select builder
// (workflow 0.18/0.19 API).
package shadow.com.squareup.workflow.legacy.rx2

import io.reactivex.Single
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.selects.select as selectFirst
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacy.WorkflowUpdate

/** The events a reactor waits on in one reaction. */
interface EventChannel<E> {
  /**
   * A single of the first case of [block] that happens: an event that one of its `onEvent` cases
   * takes (other events are dropped), or another case completing.
   */
  fun <R> select(block: EventSelectBuilder<E, R>.() -> Unit): Single<out R>
}

/** The cases of one [EventChannel.select]. */
class EventSelectBuilder<E, R> internal constructor() {
  internal val eventCases = mutableListOf<(E) -> (() -> R)?>()
  internal val otherCases = mutableListOf<suspend () -> R>()

  /** Takes the first event of type [T]. */
  inline fun <reified T : E> onEvent(noinline handler: (T) -> R) {
    addEventCase { event -> if (event is T) ({ handler(event) }) else null }
  }

  fun addEventCase(case: (E) -> (() -> R)?) {
    eventCases += case
  }

  /** Takes [single]'s value. */
  fun <T> onSuccess(
    single: Single<out T>,
    handler: (T) -> R
  ) {
    otherCases += { handler(single.await()) }
  }

  /** Takes the next update of the pool workflow of [handle]. */
  fun <S : Any, E2 : Any, O : Any> onWorkflowUpdate(
    workflows: WorkflowPool,
    handle: WorkflowPool.Handle<S, E2, O>,
    handler: (WorkflowUpdate<S, E2, O>) -> R
  ) {
    otherCases += { handler(workflows.awaitWorkflowUpdate(handle).await()) }
  }
}

/** [EventSelectBuilder.onEvent] for builders met outside their own package. */
inline fun <reified T : E, E, R> EventSelectBuilder<E, R>.onEvent(noinline handler: (T) -> R) {
  addEventCase { event -> if (event is T) ({ handler(event) }) else null }
}

/** The event channel over [events]; each select reads them until a case takes one. */
internal class ChannelEventChannel<E>(private val events: ReceiveChannel<E>) : EventChannel<E> {
  override fun <R> select(block: EventSelectBuilder<E, R>.() -> Unit): Single<out R> {
    val cases = EventSelectBuilder<E, R>().apply(block)
    @Suppress("UNCHECKED_CAST")
    return GlobalScope.rxSingle<Any>(Dispatchers.Unconfined) {
      val others: List<Deferred<R>> = cases.otherCases.map { case ->
        async(start = CoroutineStart.UNDISPATCHED) { case() }
      }
      try {
        var result: (() -> R)? = null
        while (result == null) {
          result = selectFirst<(() -> R)?> {
            if (cases.eventCases.isNotEmpty()) {
              events.onReceive { event -> cases.eventCases.asSequence().mapNotNull { it(event) }.firstOrNull() }
            }
            others.forEach { other -> other.onAwait { value -> { value } } }
          }
        }
        result() as Any
      } finally {
        others.forEach { it.cancel() }
      }
    } as Single<R>
  }
}
