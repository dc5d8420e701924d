package com.squareup.securetouch

/** Confirms a change of touch reporting, with its [result]. */
sealed class TouchReportingEvent {
  abstract val result: TouchReportingResult

  data class TouchReportingEnabled(override val result: TouchReportingResult) : TouchReportingEvent()

  data class TouchReportingDisabled(override val result: TouchReportingResult) : TouchReportingEvent()
}
