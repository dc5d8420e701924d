/*
 * Runs independent Singles together and delivers all their successes at once, as a Pair or a
 * Sextuple.
 */
package com.squareup.util.rx2

import com.squareup.util.tuple.Sextuple
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function6

/** zip into tuples, for destructuring in the mapper. */
object Singles {
  fun <A : Any, B : Any> zip(a: Single<A>, b: Single<B>): Single<Pair<A, B>> =
    Single.zip(a, b, BiFunction { x: A, y: B -> Pair(x, y) })

  /**
   * Succeeds once all six succeed; an error from any of them fails the zipped Single instead.
   */
  fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any> zip(
    a: Single<A>,
    b: Single<B>,
    c: Single<C>,
    d: Single<D>,
    e: Single<E>,
    f: Single<F>
  ): Single<Sextuple<A, B, C, D, E, F>> =
    Single.zip(a, b, c, d, e, f,
        Function6 { u: A, v: B, w: C, x: D, y: E, z: F -> Sextuple(u, v, w, x, y, z) })
}
