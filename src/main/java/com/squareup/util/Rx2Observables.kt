/*
 * Ties RxJava 2 subscriptions to a lifecycle owner. Each overload subscribes with one callback and
 * passes the Disposable to disposeOnExit for a Mortar scope or to disposeOnDetach for a View. It
 * then returns the Disposable so the caller can also dispose of it early. Callbacks default to
 * no-ops, so a call can subscribe purely for upstream side effects.
 */
package com.squareup.util

import android.view.View
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import shadow.mortar.MortarScope

fun <T : Any> Observable<T>.subscribeWith(
  scope: MortarScope,
  onNext: (T) -> Unit = {}
): Disposable {
  // With only an onNext consumer, an upstream error is not handled here, and RxJava 2 routes it to
  // RxJavaPlugins.onError.
  val disposable = subscribe(onNext)
  // Binding happens after subscribe, so a source that emits synchronously delivers before the
  // Disposable is tied to the scope.
  disposable.disposeOnExit(scope)
  return disposable
}

fun <T : Any> Observable<T>.subscribeWith(
  view: View,
  onNext: (T) -> Unit = {}
): Disposable {
  val disposable = subscribe(onNext)
  disposable.disposeOnDetach(view)
  return disposable
}

fun <T : Any> Maybe<T>.subscribeWith(
  scope: MortarScope,
  onSuccess: (T) -> Unit = {}
): Disposable {
  // A Maybe that completes empty calls no callback, since only onSuccess is supplied.
  val disposable = subscribe(onSuccess)
  disposable.disposeOnExit(scope)
  return disposable
}

fun <T : Any> Maybe<T>.subscribeWith(
  view: View,
  onSuccess: (T) -> Unit = {}
): Disposable {
  val disposable = subscribe(onSuccess)
  disposable.disposeOnDetach(view)
  return disposable
}

fun <T : Any> Single<T>.subscribeWith(
  scope: MortarScope,
  onSuccess: (T) -> Unit = {}
): Disposable {
  val disposable = subscribe(onSuccess)
  disposable.disposeOnExit(scope)
  return disposable
}

fun <T : Any> Single<T>.subscribeWith(
  view: View,
  onSuccess: (T) -> Unit = {}
): Disposable {
  val disposable = subscribe(onSuccess)
  disposable.disposeOnDetach(view)
  return disposable
}

fun Completable.subscribeWith(
  scope: MortarScope,
  onComplete: () -> Unit = {}
): Disposable {
  // Completable carries no value, so the callback takes no argument and runs once on completion.
  val disposable = subscribe(onComplete)
  disposable.disposeOnExit(scope)
  return disposable
}

fun Completable.subscribeWith(
  view: View,
  onComplete: () -> Unit = {}
): Disposable {
  val disposable = subscribe(onComplete)
  disposable.disposeOnDetach(view)
  return disposable
}
