package com.squareup.cardreader.ble

/** What the Bluetooth link asks of the reader's connection owner. */
sealed class BleAction {
  /** A GATT operation failed; drop the connection and connect again. [message] says which. */
  data class ReconnectDueToGattError(val message: String) : BleAction()
}
