/*
 * Pairs a time zone with an integer name id.
 */
package com.squareup.time

import org.threeten.bp.ZoneId

data class TimeZoneDescriptor(
  val timeZone: ZoneId,
  val nameId: Int
)
