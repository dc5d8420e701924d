package com.squareup.connectedperipherals

/** How a peripheral is connected to this device. */
enum class ConnectedPeripheralType {
  NETWORK,
  USB,
  BLUETOOTH,
  BLE,
  AUDIO,
  UNKNOWN
}
