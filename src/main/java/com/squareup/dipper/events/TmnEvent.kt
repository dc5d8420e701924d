package com.squareup.dipper.events

import com.squareup.cardreader.lcr.CrsTmnAudio
import com.squareup.cardreader.lcr.CrsTmnMessage
import com.squareup.cardreader.lcr.TmnTransactionResult

/**
 * What a reader reports during an e-money (TMN) transaction, and the reader connection changes
 * such a transaction listens for.
 */
sealed class TmnEvent {
  /** The reader has data for the TMN server. */
  class OnTmnDataToTmnEvent(val tmnData: ByteArray) : TmnEvent() {
    override fun equals(other: Any?): Boolean =
      other is OnTmnDataToTmnEvent && tmnData.contentEquals(other.tmnData)

    override fun hashCode(): Int = tmnData.contentHashCode()

    override fun toString(): String = "OnTmnDataToTmnEvent(${tmnData.size} bytes)"
  }

  /** The reader finished the transaction with [tmnTransactionResult]. */
  data class OnTmnCompletionEvent(val tmnTransactionResult: TmnTransactionResult) : TmnEvent()

  /** The reader wrote to the card; the write must be acknowledged. */
  object OnTmnWriteNotify : TmnEvent()

  /** The reader reported an error. */
  object OnCardReaderError : TmnEvent()

  /** The reader asks for [displayRequest] to be shown, with the card's [balance] as it printed it. */
  data class OnTmnDisplayRequestEvent(
    val displayRequest: CrsTmnMessage,
    val balance: String
  ) : TmnEvent()

  /** The reader asks for [audioRequest] to be played. */
  data class OnTmnAudioRequestEvent(val audioRequest: CrsTmnAudio) : TmnEvent()

  /** A reader connected or disconnected while a transaction waits. */
  sealed class TmnCardReaderConnectionEvent : TmnEvent() {
    object OnAnyCardReaderConnected : TmnCardReaderConnectionEvent()

    object OnCardReaderDisconnected : TmnCardReaderConnectionEvent()
  }
}
