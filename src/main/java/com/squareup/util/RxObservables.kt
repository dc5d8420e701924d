package com.squareup.util

import rx.Observable
import rx.Subscription
import shadow.mortar.MortarScope

/**
 * RxJava 1's form of the Rx2 [subscribeWith]: subscribes at once and unsubscribes when the scope
 * exits; the subscription is returned so the caller can also end it earlier.
 */
fun <T> Observable<T>.subscribeWith(
  scope: MortarScope,
  onNext: (T) -> Unit = {}
): Subscription {
  // No error callback is given, so an upstream error is thrown as OnErrorNotImplementedException.
  val subscription = subscribe { onNext(it) }
  subscription.unsubscribeOnExit(scope)
  return subscription
}
