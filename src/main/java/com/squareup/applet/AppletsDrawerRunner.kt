/*
 * Keeps the drawer's open or closed state, starting CLOSED. New subscribers get the latest state
 * at once, and repeated identical reports are dropped.
 */
package com.squareup.applet

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import javax.inject.Inject

/** Tells the screens whether the applets drawer is open. */
open class AppletsDrawerRunner @Inject constructor() {
  enum class DrawerState { OPEN, CLOSED }

  private val state = BehaviorRelay.createDefault(DrawerState.CLOSED)

  fun drawerStateChanged(newState: DrawerState) {
    state.accept(newState)
  }

  fun drawerState(): Observable<DrawerState> = state.distinctUntilChanged()
}
