package com.squareup.dipper.events

/** What kind of failure ended a Bluetooth reader connection attempt. */
enum class BleErrorType {
  TIMEOUT,
  BONDING_FAILED,
  SERVICE_VERSION_INCOMPATIBLE,
  GATT_ERROR,
  UNKNOWN
}
