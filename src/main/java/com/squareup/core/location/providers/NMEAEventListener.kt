package com.squareup.core.location.providers

/** Receives the GPS receiver's NMEA 0183 sentences, whatever the platform's listener type. */
interface NMEAEventListener {
  fun onNmeaMessage(
    message: String,
    timestamp: Long
  )
}
