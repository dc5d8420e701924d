/*
 * Converts an RxJava 1 Single to an RxJava 2 Single through the interop library.
 */
package com.squareup.util

import hu.akarnokd.rxjava.interop.RxJavaInterop

fun <T> toV2Single(single: rx.Single<T>): io.reactivex.Single<T> = RxJavaInterop.toV2Single(single)
