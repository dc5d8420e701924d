package com.squareup.securetouch

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/** Hands the secure touch workflow's result to whoever started the PIN entry. */
@SingleIn(AppScope::class)
class SecureTouchWorkflowResultRelay @Inject constructor() {
  private val results = PublishRelay.create<SecureTouchResult>()

  fun finishWithResult(result: SecureTouchResult) {
    results.accept(result)
  }

  fun onSecureTouchResult(): Observable<SecureTouchResult> = results
}
