package com.squareup.ui.main

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.SingleInMainActivity
import io.reactivex.Observable
import javax.inject.Inject

/** Stores whether the app should be currently regarded as idle.  */
@SingleInMainActivity
class AppIdling @Inject constructor() {
  private val idle = BehaviorRelay.createDefault(false)

  /**
   * New subscribers get the current value at once; repeated setIdle calls emit nothing further.
   */
  fun onIdleChanged(): Observable<Boolean> = idle.distinctUntilChanged()

  fun setIdle() = idle.accept(true)
}
