/*
 * Merges two or three streams so that each emission carries the latest value of every source.
 */
package com.squareup.util.rx2

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

/** combineLatest into Kotlin pairs and triples, for destructuring in subscribers. */
object Observables {
  /**
   * Emits nothing until both sources have emitted once; the non-null bounds mirror RxJava 2's ban
   * on null items.
   */
  fun <A : Any, B : Any> combineLatest(a: Observable<A>, b: Observable<B>): Observable<Pair<A, B>> =
    Observable.combineLatest(a, b, BiFunction { x: A, y: B -> Pair(x, y) })

  fun <A : Any, B : Any, C : Any> combineLatest(
    a: Observable<A>,
    b: Observable<B>,
    c: Observable<C>
  ): Observable<Triple<A, B, C>> =
    Observable.combineLatest(a, b, c, Function3 { x: A, y: B, z: C -> Triple(x, y, z) })
}
