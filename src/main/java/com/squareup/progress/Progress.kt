package com.squareup.progress

import shadow.com.squareup.workflow.legacy.Screen

/**
 * A workflow's progress dialog: a spinner over [ScreenData.message], then a check mark, which
 * ends with [ProgressComplete].
 */
object Progress {
  @JvmField val KEY = Screen.Key<ScreenData, ProgressComplete>(Progress)

  /** [message] under the spinner, or under the check mark once [complete]. */
  data class ScreenData(
    val message: String,
    val complete: Boolean = false
  )

  /** Sent when the check mark was tapped or has been shown long enough. */
  object ProgressComplete
}
