package com.squareup.cardreader.ble

import com.squareup.blecoroutines.Connection
import com.squareup.blecoroutines.asUint8
import com.squareup.cardreader.ble.R12Gatt.UUID_CHARACTERISTIC_CONNECTION_CONTROL
import com.squareup.cardreader.ble.R12Gatt.UUID_CHARACTERISTIC_WRITE_DATA
import com.squareup.cardreader.ble.R12Gatt.UUID_LCR_SERVICE
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * While the reader stays connected: publishes every MTU and data notification it sends, and
 * performs the messages LCR queues, one at a time in order. Returns once the reader disconnects;
 * a failing message throws and ends the connection.
 */
class RealConnectionManager : ConnectionManager {
  override suspend fun manageConnection(
    connection: Connection,
    negotiatedConnection: NegotiatedConnection,
    events: RealConnectionEvents,
    sendMessageChannel: Channel<SendMessage>,
    timeouts: Timeouts
  ) {
    val dataWriteCharacteristic =
      connection.findCharacteristic(UUID_LCR_SERVICE, UUID_CHARACTERISTIC_WRITE_DATA)
    val controlCharacteristic =
      connection.findCharacteristic(UUID_LCR_SERVICE, UUID_CHARACTERISTIC_CONNECTION_CONTROL)

    coroutineScope {
      val mtuJob = launch {
        for (characteristic in negotiatedConnection.mtuChannel) {
          events.publishMtu(characteristic.asUint8())
        }
      }
      val dataJob = launch {
        for (characteristic in negotiatedConnection.dataChannel) {
          events.publishData(characteristic.value)
        }
      }
      val sendJob = launch {
        for (message in sendMessageChannel) {
          handleSendMessage(
              connection, negotiatedConnection, events, sendMessageChannel, timeouts,
              dataWriteCharacteristic, controlCharacteristic, message
          )
        }
      }

      connection.onDisconnection.await()
      mtuJob.cancel()
      dataJob.cancel()
      sendJob.cancel()
    }
  }
}
