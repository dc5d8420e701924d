package com.squareup.cardreader.ble

/** Something a Bluetooth reader told about itself while connecting. */
sealed class DeviceInfo {
  /** The reader's serial number. */
  data class Serial(val serial: String) : DeviceInfo()
}
