package com.squareup.time

import io.reactivex.Observable
import org.threeten.bp.ZoneId

/**
 * Allows monitoring of time-related preference changes.
 */
interface TimeInfoChangedMonitor {
  /** Shows toggled 12/24 hour mode */
  fun is24HourClock(): Observable<Boolean>

  /** Shows user changes to time zone */
  fun getTimeZoneId(): Observable<ZoneId>
}
