package com.squareup.connectedperipherals

/** One peripheral connected to this device, as logged: how it is connected and what it is. */
data class ConnectedPeripheralData(
  val connectionType: ConnectedPeripheralType?,
  val deviceType: String?,
  val manufacturer: String?,
  val model: String?,
  val uniqueId: String?
)
