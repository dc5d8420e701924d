package com.squareup.status

/** What the status screen sends back. Its one event is the buyer leaving it. */
sealed class StatusEvent {
  object CancelEvent : StatusEvent()

  companion object {
    /** Leaving the screen is a cancel. */
    @JvmField val Exit: StatusEvent = CancelEvent
  }
}
