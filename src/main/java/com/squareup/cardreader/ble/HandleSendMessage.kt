/*
 * Carries out one queued SendMessage on the BLE connection. Data and forget-bond messages become
 * characteristic writes, while ack-vector and MTU messages read a characteristic and complete the
 * caller's deferred with the decoded value. Each operation runs under Timeouts.defaultTimeoutMs.
 */
package com.squareup.cardreader.ble

import android.bluetooth.BluetoothGattCharacteristic
import com.squareup.blecoroutines.Connection
import com.squareup.blecoroutines.asUint16
import com.squareup.blecoroutines.asUint8
import com.squareup.blecoroutines.withValue
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.Channel

internal suspend fun handleSendMessage(
  connection: Connection,
  negotiatedConnection: NegotiatedConnection,
  events: RealConnectionEvents,
  sendMessageChannel: Channel<SendMessage>,
  executionEnv: Timeouts,
  dataWriteCharacteristic: BluetoothGattCharacteristic,
  controlCharacteristic: BluetoothGattCharacteristic,
  message: SendMessage
): Boolean {
  // The when has a branch for every SendMessage subclass, so a new subclass needs a branch here.
  when (message) {
    is SendMessage.WriteData -> withTimeout(executionEnv.defaultTimeoutMs) {
      val packet = dataWriteCharacteristic.withValue(
          message.data
      )
      connection.writeCharacteristic(packet)
    }
    is SendMessage.ReadAckVector -> message.result.complete(
        withTimeout(executionEnv.defaultTimeoutMs) {
          connection.readLcrCharacteristic(
              R12Gatt.UUID_CHARACTERISTIC_READ_ACK_VECTOR
          ).asUint16()
        }
    )
    is SendMessage.ReadMtu -> message.result.complete(
        withTimeout(executionEnv.defaultTimeoutMs) {
          connection.readLcrCharacteristic(
              R12Gatt.UUID_CHARACTERISTIC_READ_MTU
          ).asUint8()
        }
    )
    is SendMessage.ForgetBond -> withTimeout(executionEnv.defaultTimeoutMs) {
      val packet = controlCharacteristic.withValue(
          R12Gatt.ConnectionControlCommands.FORGET_BOND.value()
      )
      connection.writeCharacteristic(packet)
    }
  }
  // True is reached only after the chosen branch succeeds, because a timeout or failed operation
  // throws first.
  return true
}
