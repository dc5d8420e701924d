/*
 * Extension functions that convert Observables and Singles between RxJava 1 and 2 through the
 * interop library.
 */
package com.squareup.util

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy

fun <T> rx.Observable<T>.toV2Observable(): io.reactivex.Observable<T> =
  RxJavaInterop.toV2Observable(this)

/**
 * RxJava 2 Observables have no backpressure, so the caller picks how the RxJava 1 side treats a
 * slow subscriber.
 */
fun <T> io.reactivex.Observable<T>.toV1Observable(
  strategy: BackpressureStrategy
): rx.Observable<T> = RxJavaInterop.toV1Observable(this, strategy)

fun <T> rx.Single<T>.toV2Single(): io.reactivex.Single<T> = RxJavaInterop.toV2Single(this)

fun <T> io.reactivex.Single<T>.toV1Single(): rx.Single<T> = RxJavaInterop.toV1Single(this)
