package com.squareup.cardreader.ble

/** Negotiating a reader connection failed at [error]. */
class ConnectionError(private val error: Error) : Exception(error.name) {
  fun getConnectionEvent(): Error = error
}
