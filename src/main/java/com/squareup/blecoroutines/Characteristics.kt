package com.squareup.blecoroutines

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.FORMAT_UINT16
import android.bluetooth.BluetoothGattCharacteristic.FORMAT_UINT8

/** Sets [value] on this characteristic and returns it, ready to write. */
fun BluetoothGattCharacteristic.withValue(value: ByteArray): BluetoothGattCharacteristic {
  this.value = value
  return this
}

/** The characteristic's value read as a little-endian unsigned 16-bit number. */
fun BluetoothGattCharacteristic.asUint16(): Int =
  getIntValue(FORMAT_UINT16, 0) ?: throw IllegalStateException("No 16-bit value in $uuid")

/** The characteristic's value read as an unsigned 8-bit number. */
fun BluetoothGattCharacteristic.asUint8(): Int =
  getIntValue(FORMAT_UINT8, 0) ?: throw IllegalStateException("No 8-bit value in $uuid")
