/*
 * Sealed hierarchy of events about BLE devices. Each case names its device and adds only the data
 * of its own outcome, such as error details or a signal reading.
 */
package com.squareup.dipper.events

import com.squareup.cardreader.ble.ConnectionState

sealed class DipperEvent {
  /** The current device for which the event is being emitted. */
  abstract val device: BleDevice

  /**
   * Records the error type, the attempt number and whether the failure is terminal; the
   * disconnection state defaults to null when none is given.
   */
  data class BleConnectionFailure(
    override val device: BleDevice,
    val errorType: BleErrorType,
    val attemptNumber: Int,
    val isTerminal: Boolean,
    val disconnectionEvent: ConnectionState.Disconnected? = null
  ) : DipperEvent()

  data class BleConnectionSuccess(
    override val device: BleDevice
  ) : DipperEvent()

  data class BleAlreadyConnected(
    override val device: BleDevice
  ) : DipperEvent()

  data class RssiReceived(
    override val device: BleDevice,
    val rssi: Int
  ) : DipperEvent()

  data class PaymentApproved(
    override val device: BleDevice,
    val cardReaderId: Int
  ) : DipperEvent()
}
