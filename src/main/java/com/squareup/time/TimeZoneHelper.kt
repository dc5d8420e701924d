/*
 * Exposes the current time zone and a way to set a new one.
 */
package com.squareup.time

import org.threeten.bp.ZoneId

interface TimeZoneHelper {
  val currentTimeZone: ZoneId

  fun setTimeZone(timeZone: ZoneId)
}
