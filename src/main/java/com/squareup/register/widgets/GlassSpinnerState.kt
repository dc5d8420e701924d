package com.squareup.register.widgets

/** Whether the glass spinner shows, and with which text (a string resource). */
sealed class GlassSpinnerState {
  object Hide : GlassSpinnerState()

  /** [debounced] true shows only a clear pane that stops taps, no spinner. */
  data class Show(val debounced: Boolean, val textId: Int) : GlassSpinnerState()
}
