package com.squareup.dipper.events

import com.squareup.cardreader.CardReader

/** A reader was attached to or removed from the hub. */
sealed class CardReaderConnectionEvent {
  abstract val cardReader: CardReader

  data class CardReaderConnected(override val cardReader: CardReader) : CardReaderConnectionEvent()

  data class CardReaderDisconnected(override val cardReader: CardReader) :
      CardReaderConnectionEvent()
}
