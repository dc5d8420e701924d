/*
 * App-wide flag for whether a tour is on screen. setTourShowing pushes into a relay that starts at
 * false, and tourShowing() replays the latest value to each subscriber without repeats.
 */
package com.squareup

import com.jakewharton.rxrelay.BehaviorRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import rx.Observable

@SingleIn(AppScope::class)
class TourShowingListener @Inject constructor() {

  private val tourShowing: BehaviorRelay<Boolean> = BehaviorRelay.create(false)

  fun tourShowing(): Observable<Boolean> {
    return tourShowing.distinctUntilChanged()
  }

  fun setTourShowing(showing: Boolean) {
    tourShowing.call(showing)
  }
}
