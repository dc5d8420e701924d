/*
 * Turns the application's configuration callbacks into an Rx stream: each onConfigurationChanged
 * pushes Unit into a relay, and subscribers see only the changes that come after they subscribe.
 */
package com.squareup.util

import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject

/** Emits each time the application is told its configuration may have changed. */
class AndroidConfigurationChangeMonitor @Inject constructor(application: Application) {
  /**
   * A relay, so the stream can't be ended by an error or by completion.
   */
  private val changes = PublishRelay.create<Unit>()

  val onConfigurationMaybeChanged: Observable<Unit> = changes

  init {
    application.registerComponentCallbacks(object : ComponentCallbacks {
      override fun onConfigurationChanged(newConfig: Configuration) = changes.accept(Unit)

      override fun onLowMemory() {
      }
    })
  }
}
