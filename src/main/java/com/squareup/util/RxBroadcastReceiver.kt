/*
 * Wraps a BroadcastReceiver in an RxJava 1 Observable of Intents. Each subscription registers its
 * own receiver for the given actions and unregisters it on cancellation.
 */
@file:JvmName("RxBroadcastReceiver")

package com.squareup.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import rx.Emitter
import rx.Observable

fun Context.registerForIntents(
  vararg actions: String
): Observable<Intent> {
  // Defaults to ERROR backpressure.
  return registerForIntents(Emitter.BackpressureMode.ERROR, *actions)
}

fun Context.registerForIntents(
  backpressure: Emitter.BackpressureMode,
  vararg actions: String
): Observable<Intent> {
  return Observable.create({ emitter: Emitter<Intent> ->
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
      override fun onReceive(
        context: Context,
        intent: Intent
      ) {
        // An intent whose action is outside the requested set throws from onReceive instead of
        // reaching the emitter's onError.
        if (!SquareCollections.asSet(*actions).contains(intent.action)) {
          throw IllegalStateException("Received unexpected intent: $intent")
        }
        emitter.onNext(intent)
      }
    }
    emitter.setCancellation { unregisterReceiver(receiver) }
    registerReceiver(receiver, Intents.createFilter(*actions))
  }, backpressure)
}
