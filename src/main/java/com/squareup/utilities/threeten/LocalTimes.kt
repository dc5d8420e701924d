package com.squareup.utilities.threeten

import org.threeten.bp.LocalTime
import shadow.okio.BufferedSink
import shadow.okio.BufferedSource

/**
 * Writes four 4-byte ints (16 bytes). readLocalTime reads them back in this same hour, minute,
 * second, nanosecond order.
 */
fun BufferedSink.writeLocalTime(localTime: LocalTime) {
  writeInt(localTime.hour)
  writeInt(localTime.minute)
  writeInt(localTime.second)
  writeInt(localTime.nano)
}

fun BufferedSource.readLocalTime(): LocalTime =
  LocalTime.of(readInt(), readInt(), readInt(), readInt())
