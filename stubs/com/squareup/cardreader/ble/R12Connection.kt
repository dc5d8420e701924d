// Stand-in for the reader's GATT protocol steps (a device): each step is one plain GATT operation
// on the placeholder characteristics of R12Gatt. No reader connects, so none is ever answered.
package com.squareup.cardreader.ble

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.FORMAT_UINT8
import com.squareup.blecoroutines.Connection
import kotlinx.coroutines.channels.ReceiveChannel

suspend fun Connection.serviceDiscovery() = discoverServices()

suspend fun Connection.serviceVersion(): Int? =
  readLcrCharacteristic(R12Gatt.UUID_CHARACTERISTIC_SERVICE_VERSION).getIntValue(FORMAT_UINT8, 0)

suspend fun Connection.serialNumber(): String? =
  readLcrCharacteristic(R12Gatt.UUID_CHARACTERISTIC_SERIAL_NUMBER).getStringValue(0)

suspend fun Connection.readerBondStatus(): R12Gatt.BondStatus? =
  readLcrCharacteristic(R12Gatt.UUID_CHARACTERISTIC_BOND_STATUS).getIntValue(FORMAT_UINT8, 0)
      ?.let { R12Gatt.BondStatus.values().getOrNull(it) }

suspend fun Connection.writeConnectionControl(connectionControl: BluetoothGattCharacteristic) =
  writeCharacteristic(connectionControl)

suspend fun Connection.awaitConnectionControl(connectionControl: BluetoothGattCharacteristic) {
  readCharacteristic(R12Gatt.UUID_LCR_SERVICE, connectionControl.uuid)
}

suspend fun Connection.verifyConnectionControl(connectionControl: BluetoothGattCharacteristic) {
  check(readCharacteristic(R12Gatt.UUID_LCR_SERVICE, connectionControl.uuid).value != null) {
    "No connection control value"
  }
}

suspend fun Connection.commsVersion(): ByteArray =
  readLcrCharacteristic(R12Gatt.UUID_CHARACTERISTIC_COMMS_VERSION).value

suspend fun Connection.mtuChannel(): ReceiveChannel<BluetoothGattCharacteristic> =
  subscribeToCharacteristic(
      R12Gatt.UUID_LCR_SERVICE, R12Gatt.UUID_CHARACTERISTIC_READ_MTU,
      R12Gatt.UUID_CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR
  )

suspend fun Connection.dataChannel(): ReceiveChannel<BluetoothGattCharacteristic> =
  subscribeToCharacteristic(
      R12Gatt.UUID_LCR_SERVICE, R12Gatt.UUID_CHARACTERISTIC_READ_DATA,
      R12Gatt.UUID_CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR
  )
