package com.squareup.cardreader.ble

/** Why negotiating a reader connection failed. */
enum class Error {
  SERVICE_CHARACTERISTIC_VERSION,
  BONDING_FAILED,
  REMOVED_BOND
}
