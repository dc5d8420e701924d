/*
 * Groups what a finished connection setup yields: the connection interval, the comms version
 * bytes, and two channels that deliver MTU and data characteristic updates.
 */
package com.squareup.cardreader.ble

import android.bluetooth.BluetoothGattCharacteristic
import kotlinx.coroutines.channels.ReceiveChannel

class NegotiatedConnection(
    val connInterval: Int,
    val commsVersion: ByteArray,
    mtuChannel: ReceiveChannel<BluetoothGattCharacteristic>,
    dataChannel: ReceiveChannel<BluetoothGattCharacteristic>
) {

    val mtuChannel: ReceiveChannel<BluetoothGattCharacteristic> = mtuChannel
    val dataChannel: ReceiveChannel<BluetoothGattCharacteristic> = dataChannel

}
