package com.squareup.securetouch

import rx.Single

/**
 * Entry point for enabling and disabling touch reporting.
 */
interface TouchReporting {
  /**
   * Each call emits one event confirming the change.
   */
  fun enableTouchReporting(): Single<TouchReportingEvent.TouchReportingEnabled>
  fun disableTouchReporting(): Single<TouchReportingEvent.TouchReportingDisabled>
}
