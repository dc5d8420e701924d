package com.squareup.cardreader.ble

/** How a Bluetooth reader connection was started: by the user pairing it, or automatically. */
enum class BleConnectType {
  PAIRING,
  AUTO_CONNECT;

  val isAutoConnect: Boolean
    get() = this == AUTO_CONNECT

  companion object {
    @JvmStatic fun fromAutoConnect(autoConnect: Boolean): BleConnectType =
      if (autoConnect) AUTO_CONNECT else PAIRING
  }
}
