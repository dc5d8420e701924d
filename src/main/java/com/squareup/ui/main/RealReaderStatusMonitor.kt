/*
 * Logs each card reader connection event while the main activity's scope lives, giving the
 * reader's id and whether it connected or disconnected. The subscription made on entering the
 * scope is tied to that scope, so exiting needs no work of its own.
 */
package com.squareup.ui.main

import com.squareup.cardreader.CardReaderHub
import com.squareup.dagger.SingleInMainActivity
import com.squareup.dipper.events.CardReaderConnectionEvent.CardReaderConnected
import com.squareup.util.disposeOnExit
import shadow.mortar.MortarScope
import shadow.timber.log.Timber
import javax.inject.Inject

/** Logs each card reader the hub connects or disconnects while the main activity's scope lives. */
@SingleInMainActivity
class RealReaderStatusMonitor @Inject constructor(
  private val cardReaderHub: CardReaderHub
) : ReaderStatusMonitor {
  override fun onEnterScope(scope: MortarScope) {
    // Any event other than CardReaderConnected is logged as "disconnected".
    cardReaderHub.cardReaderConnectionEvents()
        .subscribe { event ->
          Timber.d(
              "Card reader %s %s", event.cardReader.id,
              if (event is CardReaderConnected) "connected" else "disconnected"
          )
        }
        .disposeOnExit(scope)
  }

  /**
   * Nothing to release here: disposeOnExit already ties the subscription to the scope.
   */
  override fun onExitScope() = Unit
}
