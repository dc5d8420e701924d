/*
 * Turns card reader events into card reader ids published on one relay. register attaches an EMV
 * insert and remove processor and a reader-attach listener. unregister detaches both, so it must
 * come after register and be given the same hub.
 */
package com.squareup.checkoutflow.receipt

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor
import com.squareup.cardreader.ui.api.EmvDipScreenHandler
import javax.inject.Inject

class ReceiptReaderHandler @Inject constructor(
  private val emvDipScreenHandler: EmvDipScreenHandler
) {

  /**
   * lateinit means calling unregister before register throws, because these fields are read before
   * they are ever set.
   */
  private lateinit var emvCardInsertRemoveProcessor: EmvCardInsertRemoveProcessor
  private lateinit var cardReaderAttachListener: CardReaderHub.CardReaderAttachListener

  /**
   * Only the reader id is published. An insert, a removal and a reader detach all look the same to
   * subscribers.
   */
  val cardListenerRelay: PublishRelay<CardReader.Id> = PublishRelay.create()

  fun register(cardReaderHub: CardReaderHub) {
    emvCardInsertRemoveProcessor = object : EmvCardInsertRemoveProcessor {
      override fun processEmvCardInserted(cardReaderInfo: CardReaderInfo?) {
        // A null info or a null reader id emits nothing.
        cardReaderInfo?.cardReaderId?.let {
          cardListenerRelay.accept(it)
        }
      }

      override fun processEmvCardRemoved(cardReaderInfo: CardReaderInfo?) {
        cardReaderInfo?.cardReaderId?.let {
          cardListenerRelay.accept(it)
        }
      }
    }
    emvDipScreenHandler.addEmvCardInsertRemoveProcessor(emvCardInsertRemoveProcessor)

    cardReaderAttachListener = object : CardReaderHub.CardReaderAttachListener {
      override fun onCardReaderRemoved(cardReader: CardReader?) {
        // The listener emits only when a reader is removed, and only if both the reader and its id
        // are non-null.
        cardReader?.let { cardReader -> cardReader.id?.let { cardListenerRelay.accept(it) } }
      }

      // A newly added reader is ignored and emits nothing.
      override fun onCardReaderAdded(cardReader: CardReader?) {
      }
    }
    cardReaderHub.addCardReaderAttachListener(cardReaderAttachListener)
  }

  /**
   * The hub passed here must be the one given to register, or the attach listener stays on the
   * original hub.
   */
  fun unregister(cardReaderHub: CardReaderHub) {
    emvDipScreenHandler.removeEmvCardInsertRemoveProcessor(emvCardInsertRemoveProcessor)
    cardReaderHub.removeCardReaderAttachListener(cardReaderAttachListener)
  }
}
