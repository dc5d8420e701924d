/*
 * Requests for the BLE sender. Read requests carry a CompletableDeferred that receives the value
 * read.
 */
package com.squareup.cardreader.ble

import kotlinx.coroutines.CompletableDeferred

sealed class SendMessage {
  class WriteData(val data: ByteArray) : SendMessage()
  class ReadAckVector(val result: CompletableDeferred<Int>) : SendMessage()
  class ReadMtu(val result: CompletableDeferred<Int>) : SendMessage()
  class ForgetBond : SendMessage()
}
