package com.squareup.util.threeten

import com.squareup.protos.common.time.DateTime
import org.threeten.bp.ZonedDateTime
import java.util.concurrent.TimeUnit

/** The same instant as a proto date-time (microseconds since the epoch). */
fun ZonedDateTime.toProtoDateTime(): DateTime =
  DateTime.Builder()
      .instant_usec(TimeUnit.SECONDS.toMicros(toEpochSecond()) + TimeUnit.NANOSECONDS.toMicros(nano.toLong()))
      .build()
