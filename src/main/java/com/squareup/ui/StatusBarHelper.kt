package com.squareup.ui

import android.app.Activity
import android.view.View
import javax.inject.Inject

/** Hides and shows the activity's status bar (full screen mode) while the activity is up. */
class StatusBarHelper @Inject constructor() {
  private var activity: Activity? = null

  fun takeView(activity: Activity) {
    this.activity = activity
  }

  fun dropView(activity: Activity) {
    if (this.activity === activity) this.activity = null
  }

  @Suppress("DEPRECATION")
  fun setFullscreen(fullscreen: Boolean) {
    val decor = activity?.window?.decorView ?: return
    decor.systemUiVisibility = if (fullscreen) View.SYSTEM_UI_FLAG_FULLSCREEN else 0
  }
}
