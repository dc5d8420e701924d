package com.squareup.connectedperipherals

/** Reports the peripherals of one kind (printers, readers, scales...) connected right now. */
interface ConnectedPeripheralsLoggingProvider {
  val connectedPeripherals: List<ConnectedPeripheralData>
}
