package com.squareup.cardreader.ble

import com.squareup.blecoroutines.Event
import com.squareup.dipper.events.BleErrorType

/** What a connection that ended before the reader was ready reports as its failure. */
internal fun decodeErrorType(disconnected: ConnectionState.Disconnected): BleErrorType {
  val bleError = disconnected.bleError
  return when {
    bleError?.event == Event.CREATE_BOND_FAILED -> BleErrorType.BONDING_FAILED
    disconnected.connectionError?.getConnectionEvent() == Error.BONDING_FAILED ->
      BleErrorType.BONDING_FAILED
    disconnected.connectionError?.getConnectionEvent() == Error.SERVICE_CHARACTERISTIC_VERSION ->
      BleErrorType.SERVICE_VERSION_INCOMPATIBLE
    bleError?.event == Event.TIMEOUT -> BleErrorType.TIMEOUT
    bleError != null -> BleErrorType.GATT_ERROR
    else -> BleErrorType.UNKNOWN
  }
}

/** The connection state as the reader event log names it. */
internal fun toBleConnectionState(state: R12State): String = state.name
