/*
 * Bridges TMN transactions to the card reader hub and to the one shared ActiveCardReader.
 * startCardReader makes a reader active, records a session and starts a transaction of the given
 * type. The data, ack, cancel and completion calls then act on whichever reader is active.
 * onTmnCompletion and resetCardReader both end the session and unset the reader. Connection events
 * from the hub are turned into TMN connect and disconnect events.
 */
package com.squareup.tmn

import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.cardreader.lcr.CrsTmnBrandId
import com.squareup.dipper.events.CardReaderConnectionEvent.CardReaderConnected
import com.squareup.dipper.events.CardReaderConnectionEvent.CardReaderDisconnected
import com.squareup.dipper.events.TmnEvent.TmnCardReaderConnectionEvent.OnAnyCardReaderConnected
import com.squareup.dipper.events.TmnEvent.TmnCardReaderConnectionEvent.OnCardReaderDisconnected
import com.squareup.log.ReaderSessionIds
import com.squareup.tmn.TmnTransactionType.CheckBalance
import com.squareup.tmn.TmnTransactionType.Payment
import com.squareup.tmn.TmnTransactionType.Refund
import com.squareup.tmn.TmnTransactionType.Test
import io.reactivex.Observable
import javax.inject.Inject
import shadow.timber.log.Timber

/**
 * A helper for encapsulating interactions with card readers which are specific to TMN
 * transactions.
 */
class CardReaderHelper @Inject constructor(
  private val cardReaderHub: CardReaderHub,
  private val activeCardReader: ActiveCardReader,
  private val readerSessionIds: ReaderSessionIds
) {
  /**
   * Every connect, from any reader, becomes the same OnAnyCardReaderConnected value.
   */
  internal fun anyCardReaderConnectedEvents(): Observable<OnAnyCardReaderConnected> =
    cardReaderHub.cardReaderConnectionEvents()
      .filter { it is CardReaderConnected }
      .map { OnAnyCardReaderConnected }

  /**
   * Only disconnects whose reader id equals the given reader's id get through; connects and other
   * readers are dropped.
   */
  internal fun onCardReaderDisconnectedEvents(cardReader: CardReader?): Observable<OnCardReaderDisconnected> =
    cardReaderHub.cardReaderConnectionEvents()
      .filter { it is CardReaderDisconnected && it.cardReader.id == cardReader?.id }
      .map { OnCardReaderDisconnected }

  internal fun hasCardReader(): Boolean = cardReaderHub.cardReaders.isNotEmpty()

  internal fun startCardReader(
    cardBrand: CrsTmnBrandId,
    transactionType: TmnTransactionType,
    transactionId: String,
    amount: Long
  ): CardReader? {
    // setActiveCardReader is tried on each reader in hub order until one accepts, so at most one
    // reader becomes active. If there are no readers, or none accept, the result is null and
    // nothing is started.
    val reader = cardReaderHub.cardReaders.firstOrNull { activeCardReader.setActiveCardReader(it.id) }
    if (reader != null) {
      Timber.d("TMN starting cardreader")
      // The session is recorded before the transaction starts, so it exists by the time the reader
      // answers.
      readerSessionIds.onEmvPaymentStarted(reader.id)
      startTmnTransaction(reader, transactionType, cardBrand, transactionId, amount)
    }
    return reader
  }

  /**
   * Does nothing when no reader is active or the active reader is not in a payment, and in those
   * cases the reader stays set.
   */
  internal fun resetCardReader() {
    if (activeCardReader.hasActiveCardReader()) {
      val cardReaderInfo = activeCardReader.activeCardReader!!.cardReaderInfo
      if (cardReaderInfo.isInPayment) {
        Timber.d("TMN resetting cardreader")
        // Inside run, activeCardReader and activeCardReaderId are members of the ActiveCardReader
        // object, not this class's field.
        activeCardReader.run {
          activeCardReader!!.cancelPayment()
          readerSessionIds.onEmvPaymentTerminated(activeCardReaderId)
          unsetActiveCardReader(activeCardReaderId)
        }
      }
    }
  }

  internal fun cancelTmnRequest() {
    activeCardReader.activeCardReader?.cancelTmnRequest()
  }

  /**
   * Returns false without sending when no reader is active, so the caller can tell that the data
   * went nowhere.
   */
  internal fun sendTmnDataToCardReader(tmnData: ByteArray): Boolean {
    if (activeCardReader.activeCardReader == null) {
      return false
    }
    activeCardReader.activeCardReader!!.sendTmnDataToReader(tmnData)
    return true
  }

  internal fun onTmnCompletion() {
    // check throws IllegalStateException with this message if completion arrives with no active
    // reader.
    check(activeCardReader.hasActiveCardReader()) {
      "No activecardreader set after receiving tmncompletion callback."
    }
    readerSessionIds.onEmvPaymentTerminated(activeCardReader.activeCardReaderId)
    activeCardReader.unsetActiveCardReader(activeCardReader.activeCardReaderId)
  }

  internal fun ackTmnWriteNotify() {
    check(activeCardReader.hasActiveCardReader()) {
      "No activecardreader set after receiving ackTmnWriteNotify callback."
    }
    val activeCardReader = this.activeCardReader.activeCardReader!!
    activeCardReader.ackTmnWriteNotify()
  }

  private fun startTmnTransaction(
    cardReader: CardReader,
    tmnTransactionType: TmnTransactionType,
    brandId: CrsTmnBrandId,
    transactionId: String,
    amountAuthorized: Long
  ) {
    // The amount is passed through for every type, including CheckBalance. Any other type starts
    // nothing on the reader.
    when (tmnTransactionType) {
      Payment -> cardReader.startTmnPayment(brandId, transactionId, amountAuthorized)

      Refund -> cardReader.startTmnRefund(brandId, transactionId, amountAuthorized)

      CheckBalance ->
        cardReader.startTmnCheckBalance(brandId, transactionId, amountAuthorized)

      Test -> cardReader.startTmnTestPayment(brandId, transactionId, amountAuthorized)

      else -> {
        // do nothing
      }
    }
  }
}
