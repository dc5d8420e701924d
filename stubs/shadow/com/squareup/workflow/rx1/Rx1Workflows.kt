// Stand-in for the relocated workflow library's rx1 helpers (V2Screen, asLegacyScreenKey, Reactor,
// EventChannel, startWorkflow, conversions; workflow 0.18/0.19 API).
@file:JvmName("Rx1Workflows")

package shadow.com.squareup.workflow.rx1

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import rx.Observable
import rx.Single
import shadow.com.squareup.workflow.legacy.Reaction
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacy.rx2.EventSelectBuilder
import shadow.com.squareup.workflow.legacy.rx2.doLaunch
import shadow.com.squareup.workflow.legacy.rx2.result
import shadow.com.squareup.workflow.legacy.rx2.state
import shadow.com.squareup.workflow.legacy.Workflow as LegacyWorkflow
import shadow.com.squareup.workflow.legacy.rx2.EventChannel as Rx2EventChannel
import shadow.com.squareup.workflow.legacy.rx2.Reactor as Rx2Reactor

/** A screen's data that is itself the whole screen, shown under a key made from its class. */
interface V2Screen

/** The [V2Screen] this legacy screen carries. */
val Screen<*, *>.unwrapV2Screen: V2Screen
  get() = data as V2Screen

/** The legacy key of screens whose data is of this class. */
fun <T : Any> KClass<T>.asLegacyScreenKey(value: String = ""): Screen.Key<T, Unit> =
  Screen.Key(java.name, value)

/** The legacy key of screens whose data is of this screen's class. */
fun <T : V2Screen> T.asLegacyScreenKey(value: String = ""): Screen.Key<T, Unit> =
  Screen.Key(this::class.java.name, value)

@JvmName("legacyScreenKeyOf")
fun <T : Any> asLegacyScreenKey(
  type: KClass<T>,
  value: String = ""
): Screen.Key<T, Unit> = type.asLegacyScreenKey(value)

/** The events an rx1 reactor waits on in one reaction. */
interface EventChannel<E> {
  fun <R> select(block: EventSelectBuilder<E, R>.() -> Unit): Single<out R>
}

/** A legacy state machine whose reactions are RxJava 1 singles. */
interface Reactor<S : Any, E : Any, O : Any> {
  fun onReact(
    state: S,
    events: EventChannel<E>
  ): Single<out Reaction<S, O>>
}

/** Takes [single]'s value in a select. */
fun <E, R, T> EventSelectBuilder<E, R>.onSuccess(
  single: Single<out T>,
  handler: (T) -> R
) {
  onSuccess(RxJavaInterop.toV2Single(single), handler)
}

/** Runs [reactor] from [initialState]. */
fun <S : Any, E : Any, O : Any> startWorkflow(
  reactor: Reactor<S, E, O>,
  initialState: S
): Workflow<S, E, O> {
  val rx2Reactor = object : Rx2Reactor<S, E, O> {
    override fun onReact(
      state: S,
      events: Rx2EventChannel<E>,
      workflows: WorkflowPool
    ): io.reactivex.Single<out Reaction<S, O>> {
      val rx1Events = object : EventChannel<E> {
        override fun <R> select(block: EventSelectBuilder<E, R>.() -> Unit): Single<out R> =
          RxJavaInterop.toV1Single(events.select(block))
      }
      return RxJavaInterop.toV2Single(reactor.onReact(state, rx1Events))
    }
  }
  return rx2Reactor.doLaunch(initialState, WorkflowPool()).toRx1Workflow()
}

/** This legacy workflow seen through RxJava 1. */
fun <S : Any, E, O : Any> LegacyWorkflow<S, E, O>.toRx1Workflow(): Workflow<S, E, O> {
  val source = this
  return object : Workflow<S, E, O> {
    override val state: Observable<out S> =
      RxJavaInterop.toV1Observable(source.state, BackpressureStrategy.BUFFER)
    override val result: Single<out O> = RxJavaInterop.toV1Single(source.result)

    override fun sendEvent(event: E) = source.sendEvent(event)

    override fun abandon() = source.cancel()
  }
}

/** This rx1 workflow as a legacy (coroutine) workflow. Cancelling it abandons this one. */
fun <S : Any, E, O : Any> Workflow<S, E, O>.toCoreWorkflow(): LegacyWorkflow<S, E, O> {
  val source = this
  val result = CompletableDeferred<O>()
  val resultSub = source.result.subscribe({ result.complete(it) }, { result.completeExceptionally(it) })
  result.invokeOnCompletion { cause ->
    resultSub.unsubscribe()
    if (cause != null) source.abandon()
  }
  return object : LegacyWorkflow<S, E, O>, Deferred<O> by result {
    override fun openSubscriptionToState(): ReceiveChannel<S> {
      val channel = Channel<S>(Channel.UNLIMITED)
      val sub = source.state.subscribe({ channel.offer(it) }, { channel.close(it) }, { channel.close() })
      channel.invokeOnClose { sub.unsubscribe() }
      return channel
    }

    override fun sendEvent(event: E) = source.sendEvent(event)
  }
}

/** This workflow with each state passed through [transform]. */
fun <S1, S2, E, O> Workflow<S1, E, O>.mapState(transform: (S1) -> S2): Workflow<S2, E, O> =
  switchMapState { Observable.just(transform(it)) }

/** This workflow with each state replaced by the states of [transform]'s stream for it. */
fun <S1, S2, E, O> Workflow<S1, E, O>.switchMapState(
  transform: (S1) -> Observable<out S2>
): Workflow<S2, E, O> {
  val source = this
  return object : Workflow<S2, E, O> {
    override val state: Observable<out S2> = source.state.switchMap { transform(it) }
    override val result: Single<out O> get() = source.result

    override fun sendEvent(event: E) = source.sendEvent(event)

    override fun abandon() = source.abandon()
  }
}
