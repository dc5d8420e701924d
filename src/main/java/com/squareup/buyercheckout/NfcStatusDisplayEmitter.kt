/*
 * Turns NFC status callbacks into a single RxJava result: a contactless reader timeout succeeds
 * the wrapped emitter, and the other callbacks do nothing.
 */
package com.squareup.buyercheckout

import com.squareup.cardreader.CardReader
import com.squareup.ui.NfcProcessor.NfcStatusDisplay

import io.reactivex.SingleEmitter

/** Emits [NfcReaderTimedOut] once the contactless reader times out. */
internal class NfcStatusDisplayEmitter(
  private val single: SingleEmitter<PaymentInputHandlerResult>
) : NfcStatusDisplay {

  override fun contactlessReaderTimedOut(cardReaderId: CardReader.Id) {
    // A Single succeeds only once, so the RxJava emitter ignores any timeout after the first.
    single.onSuccess(NfcReaderTimedOut)
  }

  override fun contactlessReaderAdded(cardReaderId: CardReader.Id) {}
  override fun contactlessReaderReadyForPayment(cardReaderId: CardReader.Id) {}
  override fun contactlessReaderRemoved(cardReaderId: CardReader.Id) {}
}
