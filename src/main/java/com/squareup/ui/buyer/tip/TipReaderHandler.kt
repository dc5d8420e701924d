package com.squareup.ui.buyer.tip

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.dipper.DefaultEmvCardInsertRemoveProcessor
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor
import com.squareup.cardreader.ui.api.EmvDipScreenHandler
import javax.inject.Inject

/**
 * The reader events of the tip screens, registered while they show. The buyer is already paying,
 * so a card inserted now starts no new payment; a chip card removed before its tender is captured
 * is handled as anywhere else: the smart card payment is dropped and the seller is told.
 */
class TipReaderHandler @Inject constructor(
  private val emvDipScreenHandler: EmvDipScreenHandler,
  private val defaultProcessor: DefaultEmvCardInsertRemoveProcessor
) : EmvCardInsertRemoveProcessor {

  fun register() {
    emvDipScreenHandler.addEmvCardInsertRemoveProcessor(this)
  }

  fun unregister() {
    emvDipScreenHandler.removeEmvCardInsertRemoveProcessor(this)
  }

  override fun processEmvCardInserted(cardReaderInfo: CardReaderInfo) {
    // A payment is in progress: an inserted card is not a new sale.
  }

  override fun processEmvCardRemoved(cardReaderInfo: CardReaderInfo) {
    defaultProcessor.processEmvCardRemoved(cardReaderInfo)
  }
}
