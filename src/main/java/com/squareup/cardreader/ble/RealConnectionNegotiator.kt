/*
 * Runs a fixed, ordered handshake with a card reader over an already open BLE connection,
 * publishing each stage through events before starting it and wrapping most reader calls in a
 * timeout. It checks the service version, publishes the serial number, reconciles the phone's bond
 * state with the reader's reported bond status, and sets up connection control. Then it gathers
 * the connection interval, comms version and the MTU and data channels into a
 * NegotiatedConnection. A failed check throws ConnectionError, and an expired timeout ends the
 * whole negotiation.
 */
package com.squareup.cardreader.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.squareup.blecoroutines.Connection
import com.squareup.blecoroutines.asUint16
import com.squareup.blecoroutines.createBond
import com.squareup.blecoroutines.removeBond
import com.squareup.cardreader.ble.Error.REMOVED_BOND
import com.squareup.cardreader.ble.Error.SERVICE_CHARACTERISTIC_VERSION
import com.squareup.cardreader.ble.R12Gatt.BondStatus.BONDED_TO_CONNECTED_PEER
import com.squareup.cardreader.ble.R12Gatt.BondStatus.BONDING_FAILED
import com.squareup.cardreader.ble.R12Gatt.UUID_CHARACTERISTIC_CONNECTION_CONTROL
import com.squareup.cardreader.ble.R12Gatt.UUID_CHARACTERISTIC_READ_CONN_INTERVAL
import com.squareup.cardreader.ble.R12Gatt.UUID_LCR_SERVICE
import com.squareup.cardreader.ble.R12State.WAITING_FOR_BOND
import com.squareup.cardreader.ble.R12State.WAITING_FOR_BOND_STATUS_FROM_READER
import com.squareup.cardreader.ble.R12State.WAITING_FOR_COMMS_VERSION
import com.squareup.cardreader.ble.R12State.WAITING_FOR_CONNECTION_CONTROL
import com.squareup.cardreader.ble.R12State.WAITING_FOR_CONNECTION_INTERVAL
import com.squareup.cardreader.ble.R12State.WAITING_FOR_DATA_NOTIFICATIONS
import com.squareup.cardreader.ble.R12State.WAITING_FOR_MTU_NOTIFICATIONS
import com.squareup.cardreader.ble.R12State.WAITING_FOR_REMOVE_BOND
import com.squareup.cardreader.ble.R12State.WAITING_FOR_SERIAL_NUMBER
import com.squareup.cardreader.ble.R12State.WAITING_FOR_SERVICE_CHARACTERISTIC_VERSION
import com.squareup.cardreader.ble.R12State.WAITING_FOR_SERVICE_DISCOVERY
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

/**
 * Negotiates a connection with the reader. It does the following:
 * 1. Discover services.
 * 2. Read service version to make sure we are at version 1.
 * 3. Read serial number.
 * 4. Find the bond status.
 * 5. If not bonded, bond
 *    If bond status is BONDING_FAILED, throw an error.
 *    If we are bonded but the reader is not bonded to us, unbond and throw an error.
 * 6. Set up the connection control characteristic.
 * 7. Read the connection interval.
 * 8. Read the comms version.
 * 9. Observe MTU updates.
 * 10. Observe "data" updates.
 */
class RealConnectionNegotiator : ConnectionNegotiator {

  /**
   * Each step publishes its logging state before running, so after a failure or timeout the last
   * published state names the stage that did not finish.
   */
  override suspend fun negotiateConnection(
    device: BluetoothDevice,
    events: RealConnectionEvents,
    connection: Connection,
    context: Context,
    timeouts: Timeouts
  ): NegotiatedConnection {
    events.publishLoggingState(WAITING_FOR_SERVICE_DISCOVERY)
    withTimeout(timeouts.defaultTimeoutMs) { connection.serviceDiscovery() }

    events.publishLoggingState(WAITING_FOR_SERVICE_CHARACTERISTIC_VERSION)
    withTimeout(timeouts.defaultTimeoutMs) { connection.serviceVersion() }.also {
      if (it == null || it != 1) throw ConnectionError(
          SERVICE_CHARACTERISTIC_VERSION
      )
    }

    events.publishLoggingState(WAITING_FOR_SERIAL_NUMBER)
    // A null serial number is not an error; the step is skipped and nothing is published.
    withTimeout(timeouts.defaultTimeoutMs) { connection.serialNumber() }?.let {
      events.publishDeviceInfo(DeviceInfo.Serial(it))
    }

    delay(timeouts.setupBondingDelayMs)

    // Bond state is sampled once, after the delay, and this snapshot drives every branch below
    // even if the real state changes while the reader status is being read.
    val alreadyBonded = device.bondState == BluetoothDevice.BOND_BONDED

    events.publishLoggingState(WAITING_FOR_BOND_STATUS_FROM_READER)
    withTimeout(timeouts.defaultTimeoutMs) {
      // A null status from the reader throws NullPointerException here rather than a
      // ConnectionError.
      connection.readerBondStatus()!!
    }.also {
      // Branches are checked in order. If the phone is bonded and the reader reports
      // BONDED_TO_CONNECTED_PEER, no branch matches and bonding is skipped. If the phone is bonded
      // and the reader reports another status, the bond is removed and negotiation fails. If the
      // phone is unbonded and the status is not BONDING_FAILED, a bond is created and negotiation
      // continues.
      when {
        it == BONDING_FAILED -> throw ConnectionError(Error.BONDING_FAILED)
        alreadyBonded && it != BONDED_TO_CONNECTED_PEER -> {
          events.publishLoggingState(WAITING_FOR_REMOVE_BOND)
          // The error is thrown only after removeBond returns, so a later attempt starts from an
          // unbonded phone.
          device.removeBond(timeouts.bondingTimeoutMs, context)
          throw ConnectionError(REMOVED_BOND)
        }
        !alreadyBonded || it != BONDED_TO_CONNECTED_PEER -> {
          events.publishLoggingState(WAITING_FOR_BOND)
          device.createBond(timeouts.bondingTimeoutMs, context)
        }
      }
    }

    events.publishLoggingState(WAITING_FOR_CONNECTION_CONTROL)
    // Unlike the surrounding steps, this lookup is not wrapped in withTimeout.
    val connectionControl =
      connection.findCharacteristic(
          UUID_LCR_SERVICE, UUID_CHARACTERISTIC_CONNECTION_CONTROL
      )

    // The same characteristic is written, then awaited, then verified, each with its own
    // defaultTimeoutMs budget, so this stage can take up to three times that timeout.
    withTimeout(timeouts.defaultTimeoutMs) {
      connection.writeConnectionControl(connectionControl)
    }
    withTimeout(timeouts.defaultTimeoutMs) {
      connection.awaitConnectionControl(connectionControl)
    }
    withTimeout(timeouts.defaultTimeoutMs) {
      connection.verifyConnectionControl(connectionControl)
    }

    events.publishLoggingState(WAITING_FOR_CONNECTION_INTERVAL)
    val connInterval = withTimeout(timeouts.defaultTimeoutMs) {
      connection.readLcrCharacteristic(
          UUID_CHARACTERISTIC_READ_CONN_INTERVAL
      ).asUint16()
    }

    events.publishLoggingState(WAITING_FOR_COMMS_VERSION)
    val commsVersion = withTimeout(timeouts.defaultTimeoutMs) {
      connection.commsVersion()
    }

    events.publishLoggingState(WAITING_FOR_MTU_NOTIFICATIONS)
    // MTU and data channels are only obtained here, not read, and are handed to the caller in the
    // result.
    val mtuChannel = withTimeout(timeouts.defaultTimeoutMs) { connection.mtuChannel() }

    events.publishLoggingState(WAITING_FOR_DATA_NOTIFICATIONS)
    val dataChannel = withTimeout(timeouts.defaultTimeoutMs) { connection.dataChannel() }

    return NegotiatedConnection(connInterval, commsVersion, mtuChannel, dataChannel)
  }
}
