package com.squareup.ui

import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderInfo
import shadow.mortar.MortarScope
import javax.inject.Inject
import shadow.mortar.Scoped

/**
 * Runs the contactless field of the card readers while a payment can be tapped, and hands the
 * taps' authorizations to the screen that registered for them.
 */
interface NfcProcessor : Scoped {
  /** True when a contactless reader is connected and ready. */
  fun areContactlessReadersReadyForPayments(): Boolean

  /** Turns the field on, turning it on again each time a reader times out. */
  fun startMonitoringWithAutoFieldRestart()

  /** Keeps the field on across a screen change. */
  fun continueMonitoring()

  /** Turns the field off once the current screen no longer needs it. */
  fun stopMonitoringSoon()

  /** Turns the field on once; a reader that times out stays off until the field is started again. */
  fun startMonitoring()

  /**
   * Gives taps' authorizations to [delegate] and the readers' states to [display] until
   * [stopMonitoring], for a holder that has no scope of its own.
   */
  fun setNfcListeners(delegate: NfcAuthDelegate, display: NfcStatusDisplay)

  /** Turns the field off now, ends a tap payment the readers started, and forgets the listeners. */
  fun stopMonitoring()

  /** Gives taps' authorizations to [delegate] while [scope] lives. */
  fun registerNfcAuthDelegate(scope: MortarScope, delegate: NfcAuthDelegate)

  /** The authorization read from a tapped card. */
  class NfcAuthData(
    @JvmField val cardReaderInfo: CardReaderInfo,
    @JvmField val authorizationData: ByteArray
  )

  fun interface NfcAuthDelegate {
    fun onNfcAuthorizationRequestReceived(nfcData: NfcAuthData)
  }

  /** Shows the state of the contactless readers. */
  interface NfcStatusDisplay {
    fun contactlessReaderAdded(cardReaderId: CardReader.Id)
    fun contactlessReaderRemoved(cardReaderId: CardReader.Id)
    fun contactlessReaderReadyForPayment(cardReaderId: CardReader.Id)
    fun contactlessReaderTimedOut(cardReaderId: CardReader.Id)
  }

  /**
   * For builds that run no contactless field: no reader is ever ready for taps, so no tap's
   * authorization reaches a delegate.
   */
  class NoOp @Inject constructor() : NfcProcessor {
    override fun areContactlessReadersReadyForPayments(): Boolean = false

    override fun startMonitoringWithAutoFieldRestart() {}

    override fun continueMonitoring() {}

    override fun stopMonitoringSoon() {}

    override fun startMonitoring() {}

    override fun setNfcListeners(delegate: NfcAuthDelegate, display: NfcStatusDisplay) {}

    override fun stopMonitoring() {}

    override fun registerNfcAuthDelegate(scope: MortarScope, delegate: NfcAuthDelegate) {}

    override fun onEnterScope(scope: MortarScope) {}

    override fun onExitScope() {}
  }
}
