/*
 * Declares the quick-enable screen key, which carries no rendering data, and its two user events.
 */
package com.squareup.ui.buyer.storeandforward

import shadow.com.squareup.workflow.legacy.Screen

object StoreAndForwardQuickEnable {
  sealed class Event {
    object CancelPayment : Event()
    object EnableOfflinePayments : Event()
  }

  @JvmField val KEY = Screen.Key<Unit, Event>(this)
}
