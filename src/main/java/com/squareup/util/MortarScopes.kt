/*
 * Helpers that tie RxJava 1 subscriptions, RxJava 2 disposables and Runnables to a Mortar scope's
 * lifetime, plus a Completable that finishes when the scope exits.
 */
@file:JvmName("MortarScopes")

package com.squareup.util

import android.view.View

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

import rx.Subscription

import shadow.mortar.MortarScope
import shadow.mortar.Scoped
import shadow.timber.log.Timber

fun MortarScope.unsubscribeOnExit(sub: Subscription) {
  sub.unsubscribeOnExit(this)
}

fun MortarScope.disposeOnExit(disposable: Disposable) {
  disposable.disposeOnExit(this)
}

fun MortarScope.completeOnExit(): Completable {
  // Fails fast if the scope is already destroyed when called; the check inside create covers
  // destruction before subscription by completing at once.
  require(!isDestroyed) { "Scope $name is destroyed" }

  return Completable.create { emitter ->
    if (isDestroyed) emitter.onComplete() else register(EmitterScoped(emitter))
  }
}

val View.activityScope: MortarScope
  get() = MortarScope.getScope(activity)

fun onExit(runnable: Runnable): Scoped {
  return ExitScoped(runnable)
}

fun MortarScope.maybeRegister(scoped: Scoped) {
  // An IllegalStateException from registration is logged and skipped rather than thrown.
  try {
    register(scoped)
  } catch (e: IllegalStateException) {
    Timber.w(
        "Not registering ${scoped.javaClass.simpleName} in $name because it's " +
            "already registered within a parent scope."
    )
  }
}
