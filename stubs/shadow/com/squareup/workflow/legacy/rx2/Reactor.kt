// Stand-in for the relocated workflow library's legacy.rx2 Reactor, doLaunch and Workflow rx2
// helpers (workflow 0.18/0.19 API).
@file:JvmName("Reactors")

package shadow.com.squareup.workflow.legacy.rx2

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxObservable
import shadow.com.squareup.workflow.legacy.EnterState
import shadow.com.squareup.workflow.legacy.FinishWith
import shadow.com.squareup.workflow.legacy.Reaction
import shadow.com.squareup.workflow.legacy.Workflow
import shadow.com.squareup.workflow.legacy.WorkflowPool

/**
 * A legacy workflow written as a state machine: for each state, [onReact] says (as a [Single])
 * which state comes next or which result ends the workflow.
 */
interface Reactor<S : Any, E : Any, O : Any> : WorkflowPool.Launcher<S, E, O> {
  fun onReact(
    state: S,
    events: EventChannel<E>,
    workflows: WorkflowPool
  ): Single<out Reaction<S, O>>

  override fun launch(
    initialState: S,
    workflows: WorkflowPool
  ): Workflow<S, E, O> = doLaunch(initialState, workflows)
}

/** Runs this reactor from [initialState] until a reaction finishes it or it is cancelled. */
fun <S : Any, E : Any, O : Any> Reactor<S, E, O>.doLaunch(
  initialState: S,
  workflows: WorkflowPool
): Workflow<S, E, O> {
  val events = Channel<E>(Channel.UNLIMITED)
  val states = ConflatedBroadcastChannel(initialState)
  val result = CompletableDeferred<O>()
  val loop = GlobalScope.launch(Dispatchers.Unconfined) {
    val eventChannel = ChannelEventChannel(events)
    var state = initialState
    while (true) {
      when (val reaction = onReact(state, eventChannel, workflows).await()) {
        is EnterState -> {
          state = reaction.state
          states.send(state)
        }
        is FinishWith -> {
          result.complete(reaction.result)
          break
        }
      }
    }
  }
  loop.invokeOnCompletion { cause ->
    if (cause != null) result.completeExceptionally(cause)
    states.close()
    events.close()
  }
  result.invokeOnCompletion { loop.cancel() }
  return object : Workflow<S, E, O>, Deferred<O> by result {
    override fun openSubscriptionToState(): ReceiveChannel<S> = states.openSubscription()

    override fun sendEvent(event: E) {
      events.offer(event)
    }

    override fun toString() = "Reactor workflow(${this@doLaunch})"
  }
}

/** The states of this workflow, from the current one, until it ends. */
val <S : Any> Workflow<S, *, *>.state: Observable<out S>
  get() = GlobalScope.rxObservable(Dispatchers.Unconfined) {
    val source = openSubscriptionToState()
    try {
      for (state in source) send(state)
    } finally {
      source.cancel()
    }
  }

/** The result of this workflow; empty if it is cancelled. */
val <O : Any> Workflow<*, *, O>.result: Maybe<out O>
  get() = Maybe.create { emitter ->
    invokeOnCompletion { cause ->
      when {
        cause == null -> emitter.onSuccess(getCompleted())
        cause is kotlinx.coroutines.CancellationException -> emitter.onComplete()
        else -> emitter.tryOnError(cause)
      }
    }
  }

/** Completes when this workflow ends, however it ends. */
fun Workflow<*, *, *>.toCompletable(): Completable = Completable.create { emitter ->
  invokeOnCompletion { emitter.onComplete() }
}

/** This workflow with each state replaced by the states of [transform]'s stream for it. */
fun <S1 : Any, S2 : Any, E, O> Workflow<S1, E, O>.switchMapState(
  transform: (S1) -> Observable<out S2>
): Workflow<S2, E, O> {
  val source = this
  return object : Workflow<S2, E, O>, Deferred<O> by source {
    override fun openSubscriptionToState(): ReceiveChannel<S2> =
      GlobalScope.launchStates(
          Observable.create<S1> { emitter ->
            val sub = source.openSubscriptionToState()
            val job = GlobalScope.launch(Dispatchers.Unconfined) {
              for (state in sub) emitter.onNext(state)
              emitter.onComplete()
            }
            emitter.setCancellable { job.cancel(); sub.cancel() }
          }.switchMap { transform(it) }
      )

    override fun sendEvent(event: E) = source.sendEvent(event)
  }
}

private fun <T : Any> GlobalScope.launchStates(states: Observable<out T>): ReceiveChannel<T> {
  val channel = Channel<T>(Channel.UNLIMITED)
  val disposable = states.subscribe({ channel.offer(it) }, { channel.close(it) }, { channel.close() })
  channel.invokeOnClose { disposable.dispose() }
  return channel
}
