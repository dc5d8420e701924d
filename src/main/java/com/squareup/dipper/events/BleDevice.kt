package com.squareup.dipper.events

/** The Bluetooth reader an event is about. */
data class BleDevice(
  val deviceName: String?,
  val deviceAddress: String
) {
  val macAddress: String get() = deviceAddress
}
