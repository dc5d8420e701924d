package com.squareup.cancelsplit

import shadow.com.squareup.workflow.legacy.Screen

/**
 * Asks whether to cancel a split tender transaction, refunding the splits already paid: true
 * cancels it, false keeps it.
 */
object CancelSplitTenderTransactionDialog {
  @JvmField val KEY = Screen.Key<Unit, Boolean>(CancelSplitTenderTransactionDialog)
}
