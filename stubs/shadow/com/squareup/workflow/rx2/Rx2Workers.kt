// Stand-in for the relocated workflow library's rx2 worker helpers and RxWorkflowHost
// (workflow 0.18/0.19 API).
@file:JvmName("Rx2Workers")

package shadow.com.squareup.workflow.rx2

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.reactive.flow.asFlow
import shadow.com.squareup.workflow.RenderingAndSnapshot
import shadow.com.squareup.workflow.Worker
import shadow.com.squareup.workflow.asWorker

/** A worker that emits what this observable emits (buffered), the same work as any of type [T]. */
inline fun <reified T : Any> Observable<out T>.asWorker(key: String = ""): Worker<T> =
  (this as Observable<T>).toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker(key)

inline fun <reified T : Any> Flowable<out T>.asWorker(key: String = ""): Worker<T> =
  (this as Flowable<T>).asFlow().asWorker(key)

inline fun <reified T : Any> Single<out T>.asWorker(key: String = ""): Worker<T> =
  (this as Single<T>).toFlowable().asFlow().asWorker(key)

inline fun <reified T : Any> Maybe<out T>.asWorker(key: String = ""): Worker<T> =
  (this as Maybe<T>).toFlowable().asFlow().asWorker(key)

/** A running workflow tree seen through RxJava 2. */
interface RxWorkflowHost<out OutputT, out RenderingT> {
  val renderingsAndSnapshots: Observable<out RenderingAndSnapshot<RenderingT>>
  val outputs: Flowable<out OutputT>

  fun cancel()
}
