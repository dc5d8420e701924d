package com.squareup.util.rx2

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

/**
 * Holds every signal (items, completion, error) until [delay] has passed since subscription;
 * signals after that pass straight through. For a spinner that must show for a minimum time.
 */
fun <T> Observable<T>.delayEmission(
  delay: Long,
  unit: TimeUnit,
  scheduler: Scheduler
): Observable<T> = Observable.defer {
  val minimumElapsed = Completable.timer(delay, unit, scheduler).cache()
  materialize()
    .concatMap { signal -> minimumElapsed.andThen(Observable.just(signal)) }
    .dematerialize { it }
}

fun <T> delayEmission(delay: Long, unit: TimeUnit, scheduler: Scheduler): ObservableTransformer<T, T> =
  ObservableTransformer { it.delayEmission(delay, unit, scheduler) }

/** Each item waits until [gate] is (or becomes) true, then passes. */
fun <T> gateBy(gate: Observable<Boolean>): ObservableTransformer<T, T> =
  ObservableTransformer { upstream ->
    upstream.concatMap { item -> gate.filter { it }.take(1).map { item } }
  }
