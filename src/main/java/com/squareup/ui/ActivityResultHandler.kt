/*
 * Relays activity results to observers: each call to onActivityResult is wrapped in an
 * IntentResult and pushed to every current subscriber of results().
 */
package com.squareup.ui

import android.content.Intent
import com.jakewharton.rxrelay.PublishRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import rx.Observable

/**
 * A simple injectable relay for [Activity.onActivityResult] callbacks.
 */
@SingleIn(AppScope::class)
class ActivityResultHandler @Inject constructor() {
  data class IntentResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
  )

  /**
   * A PublishRelay keeps no history, so a result delivered before anyone subscribes is lost.
   */
  private val results = PublishRelay.create<IntentResult>()
  fun results(): Observable<IntentResult> = results.asObservable()
  fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    results.call(IntentResult(requestCode, resultCode, data))
  }
}
