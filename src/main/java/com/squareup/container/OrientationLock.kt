package com.squareup.container

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import shadow.com.squareup.workflow.ScreenViewFactory.Orientation
import shadow.mortar.MortarScope

/**
 * Locks the activity's orientation while a screen that asks for it ([LocksOrientation]) shows.
 * Registered in the activity's scope; [activity] is set while the activity is up.
 */
class OrientationLock(private val isTablet: Boolean) {
  var activity: Activity? = null

  private fun orientationFor(screen: Any): Orientation {
    if (screen !is LocksOrientation) return Orientation.UNLOCKED
    return if (isTablet) screen.orientationForTablet else screen.orientationForPhone
  }

  /** True when [screen] needs the orientation locked to show. */
  fun shouldLock(screen: Any): Boolean = orientationFor(screen) != Orientation.UNLOCKED

  /**
   * Locks the orientation [screen] wants. True when the activity has to turn for it first: the
   * traversal is then dropped, and runs again from the saved history after the turn.
   */
  fun requestLock(screen: Any): Boolean {
    val activity = activity ?: return false
    val orientation = orientationFor(screen)
    val requested = when (orientation) {
      Orientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
      Orientation.SENSOR_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
      Orientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
      Orientation.SENSOR_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
      Orientation.UNLOCKED -> return false
    }
    val wantsPortrait =
      orientation == Orientation.PORTRAIT || orientation == Orientation.SENSOR_PORTRAIT
    val isPortrait =
      activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    activity.requestedOrientation = requested
    return wantsPortrait != isPortrait
  }

  /** Lets the activity turn with the device again. */
  fun requestUnlockOrientation() {
    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
  }

  companion object {
    private val SERVICE_NAME = OrientationLock::class.java.name

    @JvmStatic fun get(scope: MortarScope): OrientationLock = scope.getService(SERVICE_NAME)

    /** Puts [lock] in the scope being built, for [get]. */
    @JvmStatic fun register(builder: MortarScope.Builder, lock: OrientationLock): MortarScope.Builder =
      builder.withService(SERVICE_NAME, lock)
  }
}
