package com.squareup.opentickets

import com.squareup.ui.main.RootView

/**
 * Shows, over the main screen, that open tickets changed on this device are still being sent to
 * the server.
 */
interface UnsyncedOpenTicketsSpinner {
  fun setUpSpinner(view: RootView)

  /** For apps without open tickets: nothing is ever unsynced, so nothing is shown. */
  object NoOp : UnsyncedOpenTicketsSpinner {
    override fun setUpSpinner(view: RootView) = Unit
  }
}
