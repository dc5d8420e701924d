package com.squareup.util.rx2

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** Starts with a value computed at subscription, not when the chain is built. */
fun <T> Observable<T>.startWithLazy(value: () -> T): Observable<T> =
  startWith(Observable.fromCallable(value))

/**
 * The value this observable emits right away on subscription (such as a replayed latest value),
 * or [default] when it emits nothing synchronously.
 */
fun <T> Observable<T>.getValueOrProvideDefault(default: () -> T): T {
  var value: T? = null
  var hasValue = false
  var disposable: Disposable? = null
  disposable = subscribe {
    if (!hasValue) {
      hasValue = true
      value = it
      disposable?.dispose()
    }
  }
  disposable.dispose()
  @Suppress("UNCHECKED_CAST")
  return if (hasValue) value as T else default()
}
