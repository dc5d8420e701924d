package com.squareup.cardreader.ble

import io.reactivex.Observable

/** Observable events of a reader connection. */
interface ConnectionEvents {
  /** Connection status updates. */
  val connectionState: Observable<ConnectionState>

  val data: Observable<ByteArray>

  /**
   * Device information read from the reader.
   */
  val deviceInfo: Observable<DeviceInfo>

  /**
   * Logging information related to the device's state. Useful for debugging and shouldn't be shown
   * to users.
   */
  val loggingState: Observable<R12State>

  /**
   * Maximum transmission unit of the connection, in bytes.
   */
  val mtu: Observable<Int>

  /**
   * Signal strength of the connection.
   */
  val rssi: Observable<Int>
}
