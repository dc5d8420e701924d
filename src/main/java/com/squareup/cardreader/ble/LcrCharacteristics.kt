package com.squareup.cardreader.ble

import android.bluetooth.BluetoothGattCharacteristic
import com.squareup.blecoroutines.Connection
import java.util.UUID

/** Reads the characteristic [uuid] of the reader's LCR service. */
suspend fun Connection.readLcrCharacteristic(uuid: UUID): BluetoothGattCharacteristic =
  readCharacteristic(R12Gatt.UUID_LCR_SERVICE, uuid)
